// Stand-in for the Firebase Firestore service (com.google.firebase:firebase-firestore), which is not
// served here and would talk to Google's servers. Only the members the app calls.
package com.google.firebase.firestore;

import java.util.Map;

/** A document of a query result: it always exists, so getData() is never null. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }

    @Override
    public Map<String, Object> getData() {
        return super.getData();
    }
}
