// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. It keeps the documents in memory, loaded once
// from a JSON seed file, and has only the members the app calls.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The in-memory database. The seed file is a JSON object mapping document paths to their fields,
 * e.g. {"MatchList/m1": {"Team1": "India", "MatchDate": 1749909600}}. Its path comes from the
 * system property {@code firestore.seed} (default {@code stubs/firestore-seed.json}, relative to
 * the working directory); a missing file gives an empty database. Whole JSON numbers become Long,
 * other numbers Double, objects HashMap and arrays ArrayList, as Firestore hands them out.
 */
public class FirebaseFirestore {

    /** System property naming the seed file. */
    public static final String SEED_PROPERTY = "firestore.seed";
    /** Seed file used when the property is not set. */
    public static final String DEFAULT_SEED = "stubs/firestore-seed.json";

    private static FirebaseFirestore instance;
    private static String seedOverride;

    /** Document path ("MatchList/m1") -> fields. */
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    /** Document path -> its snapshot listeners. */
    private final Map<String, List<DocumentReference.Registration>> listeners = new HashMap<>();

    private FirebaseFirestore(File seed) {
        if (seed.isFile()) {
            load(seed);
        }
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            String seed = seedOverride != null ? seedOverride
                    : System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
            instance = new FirebaseFirestore(new File(seed).getAbsoluteFile());
        }
        return instance;
    }

    /**
     * For tests: drops the database, so the next {@link #getInstance()} reloads it from the file
     * named by the {@code firestore.seed} property (or its default). Listeners of the old
     * instance receive nothing more.
     */
    public static synchronized void reset() {
        instance = null;
        seedOverride = null;
    }

    /**
     * For tests: drops the database, so the next {@link #getInstance()} loads it from
     * {@code seedPath} (a missing file gives an empty database). {@link #reset()} returns to the
     * system property.
     */
    public static synchronized void reset(String seedPath) {
        instance = null;
        seedOverride = seedPath;
    }

    public DocumentReference document(String documentPath) {
        List<String> segments = segments(documentPath);
        if (segments.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + String.join("/", segments) + " has " + segments.size());
        }
        return new DocumentReference(this, String.join("/", segments));
    }

    public CollectionReference collection(String collectionPath) {
        List<String> segments = segments(collectionPath);
        if (segments.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + String.join("/", segments) + " has " + segments.size());
        }
        return new CollectionReference(this, String.join("/", segments));
    }

    // ---- used by the other classes of this package ----

    /** Splits a path on '/', dropping the empty segments of a leading or trailing slash. */
    static List<String> segments(String path) {
        if (path == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        if (path.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    synchronized DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = documents.get(path);
        return new DocumentSnapshot(path, data == null ? null : Values.deepCopy(data));
    }

    /** Copies of the documents directly inside the collection, ordered by document id. */
    synchronized List<QueryDocumentSnapshot> collectionDocuments(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            String path = entry.getKey();
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(new QueryDocumentSnapshot(path, Values.deepCopy(entry.getValue())));
            }
        }
        return result;
    }

    /** Stores a document and posts its new snapshot to its listeners. */
    void write(String path, Map<String, Object> data) {
        List<DocumentReference.Registration> targets;
        synchronized (this) {
            documents.put(path, data);
            List<DocumentReference.Registration> registered = listeners.get(path);
            targets = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        for (DocumentReference.Registration registration : targets) {
            deliver(registration, snapshot(path));
        }
    }

    void addListener(DocumentReference.Registration registration) {
        synchronized (this) {
            List<DocumentReference.Registration> registered = listeners.get(registration.path);
            if (registered == null) {
                registered = new ArrayList<>();
                listeners.put(registration.path, registered);
            }
            registered.add(registration);
        }
        deliver(registration, snapshot(registration.path));
    }

    synchronized void removeListener(DocumentReference.Registration registration) {
        List<DocumentReference.Registration> registered = listeners.get(registration.path);
        if (registered != null) {
            registered.remove(registration);
        }
    }

    /** Snapshots reach the listeners on the main looper, as with the real client. */
    private static void deliver(DocumentReference.Registration registration, DocumentSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration.isActive()) {
                registration.listener.onEvent(snapshot, null);
            }
        });
    }

    // ---- seed file ----

    private void load(File seed) {
        try (Reader reader = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            JsonReader json = new JsonReader(reader);
            Object root = read(json);
            if (!(root instanceof Map)) {
                throw new IllegalArgumentException("Seed " + seed + " must hold a JSON object of document path -> fields");
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) root).entrySet()) {
                String path = document(String.valueOf(entry.getKey())).path;
                if (!(entry.getValue() instanceof Map)) {
                    throw new IllegalArgumentException("Seed document " + path + " must be a JSON object");
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> fields = (Map<String, Object>) entry.getValue();
                documents.put(path, fields);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read Firestore seed " + seed, e);
        }
    }

    private static Object read(JsonReader json) throws IOException {
        JsonToken token = json.peek();
        switch (token) {
            case BEGIN_OBJECT: {
                HashMap<String, Object> map = new HashMap<>();
                json.beginObject();
                while (json.hasNext()) {
                    String name = json.nextName();
                    map.put(name, read(json));
                }
                json.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                ArrayList<Object> list = new ArrayList<>();
                json.beginArray();
                while (json.hasNext()) {
                    list.add(read(json));
                }
                json.endArray();
                return list;
            }
            case STRING:
                return json.nextString();
            case NUMBER: {
                String number = json.nextString();
                if (number.indexOf('.') < 0 && number.indexOf('e') < 0 && number.indexOf('E') < 0) {
                    try {
                        return Long.parseLong(number);
                    } catch (NumberFormatException tooLong) {
                        // falls through to Double
                    }
                }
                return Double.parseDouble(number);
            }
            case BOOLEAN:
                return json.nextBoolean();
            case NULL:
                json.nextNull();
                return null;
            default:
                throw new IOException("Unexpected JSON token " + token);
        }
    }
}
