/*
 * Fills the recent-matches list from a completed Firestore query in a single step. It clears the
 * fragment's shared list, adds every returned document, dismisses the progress dialog, and then
 * shows either the recycler view or the no-data text. The adapter is notified last, whichever
 * branch ran.
 */
package app.matches.listeners;

import android.app.Dialog;
import android.view.View;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.alsavio.cricketfan.ui.matches.fragments.RecentFragment;

import java.util.Objects;

import app.shared.dialog.extensions.DialogExtensionsKt;

public final class RecentMatchesLoadListener implements OnCompleteListener<QuerySnapshot> {

    public RecentMatchesLoadListener(RecentFragment recentFragment) {
        this.fragment = recentFragment;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {

        // Clearing first keeps a repeated load from doubling the rows.
        fragment.matchListArrayList.clear();
        // A failed query (e.g. offline) adds no rows, so the empty-state text shows.
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = task.getResult();
            for (QueryDocumentSnapshot documentSnapshot : snapshot) {
                this.fragment.matchListArrayList.add(documentSnapshot);
            }
        }
        Dialog dialog = fragment.progressDialog;
        // Throws NullPointerException at this point if the dialog field is null, before
        // toggleLoading is reached.
        Objects.requireNonNull(dialog);
        DialogExtensionsKt.toggleLoading(dialog, false, fragment.progressDialog);
        if (fragment.matchListArrayList.size() > 0) {
            RecentFragment.getBinding(fragment).txtNoDataRecent.setVisibility(View.GONE);
            RecentFragment.getBinding(fragment).recyclerViewRecentMatchList.setVisibility(View.VISIBLE);
        } else {
            RecentFragment.getBinding(fragment).recyclerViewRecentMatchList.setVisibility(View.GONE);
            RecentFragment.getBinding(fragment).txtNoDataRecent.setVisibility(View.VISIBLE);
        }
        // The adapter is notified even when the list is empty, so rows from an earlier load are
        // also dropped from the recycler view.
        fragment.adapter.notifyDataSetChanged();
    }

    public final RecentFragment fragment;
}
