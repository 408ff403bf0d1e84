/*
 * Fills the upcoming-matches list from a finished Firestore query. It reads the result only on
 * success, then clears and refills the fragment's shared list. It turns the progress indicator off
 * through the fragment and shows either the recycler view or the no-data text, depending on
 * whether any rows were added.
 */
package app.matches.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.alsavio.cricketfan.ui.matches.fragments.UpComingFragment;

public final class UpcomingMatchesResultListener implements OnCompleteListener<QuerySnapshot> {

    public UpcomingMatchesResultListener(UpComingFragment upComingFragment) {
        this.fragment = upComingFragment;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // A failed query (e.g. offline) gives no result and adds no rows, so the empty state shows.
        QuerySnapshot snapshot = task.isSuccessful() ? task.getResult() : null;
        // The list is cleared even when the query failed, so a failed reload leaves an empty list
        // rather than the previous rows.
        fragment.matchListArrayList.clear();
        if (snapshot != null) {
            for (QueryDocumentSnapshot documentSnapshot : snapshot) {
                fragment.matchListArrayList.add(documentSnapshot);
            }
        }
        fragment.showProgress(false);
        // For example, three returned documents give a size of 3, so the recycler view is shown. A
        // failed query gives 0 and shows the no-data text.
        if (fragment.matchListArrayList.size() > 0) {
            UpComingFragment.getBinding(fragment).txtNoDataUpcoming.setVisibility(View.GONE);
            UpComingFragment.getBinding(fragment).recyclerViewUpcomingMatchList.setVisibility(View.VISIBLE);
            // Only the non-empty branch notifies the adapter. The empty branch hides the recycler
            // view instead.
            RecyclerView.Adapter adapter = fragment.adapter;
            adapter.notifyDataSetChanged();
        } else {
            UpComingFragment.getBinding(fragment).recyclerViewUpcomingMatchList.setVisibility(View.GONE);
            UpComingFragment.getBinding(fragment).txtNoDataUpcoming.setVisibility(View.VISIBLE);
        }
    }

    public final UpComingFragment fragment;
}
