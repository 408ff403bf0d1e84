package com.alsavio.cricketfan;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.AppConstants;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens LiveScoreActivity on a tab as a tap on a Live Line row does, and reads what it shows. */
final class LiveTabs {
    static final int SCORE_CARD = 1;
    static final int SQUADS = 2;
    static final int SESSION_INFO = 3;

    private LiveTabs() {}

    /** LiveScoreActivity for seeded match m1 (India v Australia), showing tab {@code tab}. */
    static LiveScoreActivity open(int tab) throws InterruptedException {
        // LiveMatchClickListener sets the team names before it starts the screen
        AppConstants.MatchUrls.team1Name = "India";
        AppConstants.MatchUrls.team2Name = "Australia";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveScoreActivity.class)
                .putExtra("documentId", "m1")
                .putExtra("matchStatus", "LIVE")
                .putExtra("matchName", "3rd T20I, India tour of Australia")
                .putExtra("matchDate", 1749909600L);
        LiveScoreActivity activity = Robolectric.buildActivity(LiveScoreActivity.class, intent).setup().get();
        AppTest.settle();
        ((ViewPager2) activity.findViewById(R.id.viewpagerLiveScore)).setCurrentItem(tab, false);
        AppTest.settle();
        return activity;
    }

    /** The fields of a document of the Firestore stand-in. */
    static Map<String, Object> fields(String path) throws InterruptedException {
        List<Map<String, Object>> got = new ArrayList<>();
        FirebaseFirestore.getInstance().document(path)
                .addSnapshotListener((s, e) -> got.add(new HashMap<>(s.getData())));
        AppTest.settle();
        return got.get(0);
    }

    /** The texts of the shown text views under {@code v}, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
