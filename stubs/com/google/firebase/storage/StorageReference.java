// Stand-in for the Firebase Storage service (com.google.firebase:firebase-storage), which is not
// served here and would talk to Google's servers. A reference names a file under the local
// storage root (see FirebaseStorage). Only the members the app and FirebaseImageLoader call.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;

public class StorageReference {

    private final FirebaseStorage storage;
    /** Path inside the bucket without leading or trailing slash ("" for the root). */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at {@code pathString} below this one ("Ads/banner.png"). */
    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /** The path from the bucket root, with a leading slash ("/Ads/banner.png"). */
    public String getPath() {
        return "/" + path;
    }

    /**
     * An already complete Task: the file: Uri of {@code <storage root>/<path>}, or a
     * StorageException when no such file exists.
     */
    public Task<Uri> getDownloadUrl() {
        File file = new File(storage.root(), path);
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location.", getPath()));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://stand-in/" + path;
    }
}
