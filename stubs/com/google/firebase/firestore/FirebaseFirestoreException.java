// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. The in-memory stand-in raises none itself.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
