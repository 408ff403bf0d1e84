/*
 * Finishes the live-line load. It appends the completed-match query result to the list that
 * LiveMatchesLoadListener already filled, dismisses the progress dialog, and shows either the list
 * or the no-data text. It never clears the list, so it depends on running after that listener.
 */
package app.liveline.ui;

import android.view.View;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;

import app.shared.dialog.extensions.DialogExtensionsKt;

public final class LiveMatchesResultListener implements OnCompleteListener<QuerySnapshot> {

    public LiveMatchesResultListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // A failed query (e.g. offline) adds no rows, so an empty list shows the no-data text.
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = task.getResult();
            for (QueryDocumentSnapshot documentSnapshot : snapshot) {
                this.fragment.matchListArrayList.add(documentSnapshot);
            }
        }
        // The dialog is dismissed whether or not either query succeeded.
        DialogExtensionsKt.toggleLoading(fragment.progressDialog, false, fragment.progressDialog);
        // With one live match and one completed match the list holds two rows, so the recycler
        // view is shown. With no rows from either query, the no-data text is shown.
        if (fragment.matchListArrayList.size() > 0) {
            LiveLineFragment.getBinding(fragment).noDataText.setVisibility(View.GONE);
            LiveLineFragment.getBinding(fragment).recyclerView.setVisibility(View.VISIBLE);
            // The adapter is notified only on this branch. The empty branch hides the recycler
            // view instead.
            fragment.adapter.notifyDataSetChanged();
            return;
        }
        LiveLineFragment.getBinding(fragment).recyclerView.setVisibility(View.GONE);
        LiveLineFragment.getBinding(fragment).noDataText.setVisibility(View.VISIBLE);
    }

    public final LiveLineFragment fragment;
}
