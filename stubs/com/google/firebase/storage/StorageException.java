// Stand-in for the Firebase Storage service (com.google.firebase:firebase-storage), which is not
// served here and would talk to Google's servers. The failure of a lookup of a missing file.
package com.google.firebase.storage;

public class StorageException extends Exception {

    StorageException(String message, String path) {
        super(message + " (" + path + ")");
    }
}
