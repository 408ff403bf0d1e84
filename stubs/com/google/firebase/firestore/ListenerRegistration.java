// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers.
package com.google.firebase.firestore;

/** Returned by addSnapshotListener; remove() stops further snapshots. */
public interface ListenerRegistration {
    void remove();
}
