// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. Only the members the app calls.
package com.google.firebase.firestore;

/** A collection ("MatchList"): a query over the documents directly inside it. */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
