/*
 * Rebuilds the live-line match list in two chained Firestore steps. When the first query
 * completes, it clears the fragment's shared list and adds the returned documents. It then queries
 * MatchList for the single COMPLETED match with the latest MatchDate. That result goes to
 * LiveMatchesResultListener on the main thread, which appends it and updates the views.
 */
package app.liveline.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;

public final class LiveMatchesLoadListener implements OnCompleteListener<QuerySnapshot> {

    public LiveMatchesLoadListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override
    public final void onComplete(Task<QuerySnapshot> task) {
        // Clearing happens only here, before the second query, so a reload does not stack rows
        // onto the previous set.
        this.fragment.matchListArrayList.clear();
        // A failed query (e.g. offline) adds no rows; the completed match is still queried.
        if (task.isSuccessful()) {
            QuerySnapshot snapshot = task.getResult();
            for (QueryDocumentSnapshot documentSnapshot : snapshot) {
                this.fragment.matchListArrayList.add(documentSnapshot);
            }
        }
        LiveLineFragment fragment = this.fragment;
        // Append the most recently completed match after the live ones
        Task<QuerySnapshot> completedTask = fragment.firestore.collection("MatchList").whereEqualTo("MatchStatus", "COMPLETED").orderBy("MatchDate", Query.Direction.DESCENDING).limit(1L).get();
        LiveMatchesResultListener resultListener = new LiveMatchesResultListener(fragment);
        // The next listener runs on the main thread because it changes views and the list the
        // adapter reads.
        completedTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, resultListener);
    }

    public final LiveLineFragment fragment;
}
