// Stand-in for the Firebase Storage service (com.google.firebase:firebase-storage), which is not
// served here and would talk to Google's servers. Files come from a local folder instead: the
// system property storage.root (default stubs/storage, relative to the working directory).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    /** System property naming the folder that holds the stored files. */
    public static final String ROOT_PROPERTY = "storage.root";
    /** Folder used when the property is not set. */
    public static final String DEFAULT_ROOT = "stubs/storage";

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The root of the bucket. */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Read on each lookup, so a test may point it elsewhere. */
    File root() {
        return new File(System.getProperty(ROOT_PROPERTY, DEFAULT_ROOT)).getAbsoluteFile();
    }
}
