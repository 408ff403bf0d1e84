/*
 * Firestore snapshot listener for MoreFragment. On error it shows a long toast and logs through
 * Timber. Otherwise it prints the document's MobileNo field, or a notice that the document does
 * not exist.
 */
package app.ads.config;

import android.widget.Toast;

import com.alsavio.cricketfan.ui.more.MoreFragment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DocumentListener implements EventListener<DocumentSnapshot> {

    public final MoreFragment fragment;

    public DocumentListener(MoreFragment moreFragment) {
        fragment=moreFragment;
    }

    @Override
    public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
        if (e != null) {
            Toast.makeText(fragment.getContext(), "Error While Loading !",
                    Toast.LENGTH_LONG).show();
            // The empty array means Timber gets no format arguments for the message.
            Object[] objArr = new Object[0];
            Timber.d(e.toString(), objArr);
            return;
        }
        // A null snapshot that arrives with no error is ignored.
        if (documentSnapshot != null) {
            if (documentSnapshot.exists()) {
                String str="Mobile number is"+documentSnapshot.get("MobileNo",String.class) ;
                System.out.println(str);
                String str2=documentSnapshot.get("MobileNo",String.class);
                // Throws NullPointerException when MobileNo is missing or null, after the print
                // above has already shown "null" for it.
                Intrinsics.checkNotNull(str2);
            } else {
                System.out.println("Doc Document filed not exists or empty");
            }
        }
    }
}
