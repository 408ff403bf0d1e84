// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers.
package com.google.firebase.firestore;

/** Receives snapshots; {@code error} is null when {@code value} is set. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
