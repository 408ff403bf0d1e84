/*
 * Opens the score screen for a tapped row of the live-line list. It reads the Firestore document
 * at that position from the fragment's shared match list and copies both team names into static
 * fields of AppConstants.MatchUrls. It then passes the document id, status, detail text and date
 * as intent extras and starts LiveScoreActivity with a slide transition.
 */
package app.liveline.ui;

import android.content.Intent;

import com.alsavio.cricketfan.LiveScoreActivity;
import com.alsavio.cricketfan.R;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;

import app.common.AppConstants;
import app.livematch.adapter.LiveMatchAdapter;

public final class LiveMatchClickListener implements LiveMatchAdapter.OnItemClickListener {

    public LiveMatchClickListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override
    public void onItemClick(int position) {
        String id = this.fragment.matchListArrayList.get(position).getId();
        // String.valueOf turns a missing field into the text "null" rather than a null extra.
        String matchName = String.valueOf(this.fragment.matchListArrayList.get(position).getData().get("MatchDetail"));
        String matchStatus = String.valueOf(this.fragment.matchListArrayList.get(position).getData().get("MatchStatus"));
        // A missing MatchDate makes getLong return null, and unboxing that null to long throws.
        long matchDate = this.fragment.matchListArrayList.get(position).getLong("MatchDate");
        // Team names are stored in static fields rather than extras, so each tap overwrites the
        // values left by the previous one.
        AppConstants.MatchUrls.team1Name = String.valueOf(this.fragment.matchListArrayList.get(position).getData().get("Team1"));

        AppConstants.MatchUrls.team2Name = String.valueOf(this.fragment.matchListArrayList.get(position).getData().get("Team2"));

        Intent intent = new Intent(fragment.getActivity(), LiveScoreActivity.class);
        intent.putExtra("documentId", id);
        intent.putExtra("matchStatus", matchStatus);
        intent.putExtra("matchName", matchName);
        intent.putExtra("matchDate", matchDate);
        fragment.startActivity(intent);
        // The transition is applied right after startActivity so that it animates this launch.
        fragment.getActivity().overridePendingTransition(R.anim.rightto,R.anim.left);
    }

    public final LiveLineFragment fragment;
}
