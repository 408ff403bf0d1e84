/*
 * Firestore listener for a LiveMatchAdapter: on an error it shows a long toast through the
 * adapter's context, logs the exception and stops, and otherwise logs when the snapshot's document
 * does not exist.
 */
package app.livematch.adapter

import android.widget.Toast
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import timber.log.Timber

class FirstInningListener(private val adapter: LiveMatchAdapter) : EventListener<DocumentSnapshot?> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            Toast.makeText(adapter.context, "Error While Loading !", Toast.LENGTH_LONG).show()
            Timber.d(error.toString())
            return
        }
        // A null snapshot that comes with no error is ignored without logging.
        if (value != null) {
            if (value.exists()) {
                value["IsFirstInning"] as Boolean
            } else Timber.d("Document filed not exists or empty")
        }
    }

}
