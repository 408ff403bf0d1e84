package app.liveline.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;

import app.shared.dialog.extensions.DialogExtensionsKt;

/**
 * Second step of the live list load. It adds the completed-match result to the list that
 * LiveMatchesLoadListener has already cleared and filled.
 */
public final class LiveMatchesResultListener implements OnCompleteListener<QuerySnapshot> {

    public LiveMatchesResultListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // A failed query (e.g. offline) adds no rows, so an empty list shows the no-data text.
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = task.getResult();
            // Appends without clearing, so these rows follow the ones added by the first query.
            for (QueryDocumentSnapshot documentSnapshot : snapshot) {
                this.fragment.matchListArrayList.add(documentSnapshot);
            }
        }
        DialogExtensionsKt.toggleLoading(fragment.progressDialog, false, fragment.progressDialog);
        // Checks the combined list, so a single completed match alone still shows the recycler.
        if (fragment.matchListArrayList.size() > 0) {
            TextView textView = LiveLineFragment.getBinding(fragment).noDataText;
            textView.setVisibility(View.GONE);
            ViewGroup viewGroup = LiveLineFragment.getBinding(fragment).recyclerView;
            viewGroup.setVisibility(View.VISIBLE);
            RecyclerView.Adapter adapter = fragment.adapter;
            adapter.notifyDataSetChanged();
            return;
        }
        ViewGroup viewGroup2 = LiveLineFragment.getBinding(fragment).recyclerView;
        viewGroup2.setVisibility(View.GONE);
        TextView textView2 = LiveLineFragment.getBinding(fragment).noDataText;
        textView2.setVisibility(View.VISIBLE);
    }

    public final LiveLineFragment fragment;
}
