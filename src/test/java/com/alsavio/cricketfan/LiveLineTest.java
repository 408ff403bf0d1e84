package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AppConstants;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;

/** Issue 5: the Live Line screen lists the live matches and the last completed one. */
@Config(qualifiers = "w360dp-h1600dp-mdpi") // tall enough for all three seeded rows
public class LiveLineTest extends AppTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recyclerViewLiveMatchList);
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("dd MMMM, h:mm a", Locale.ENGLISH).format(seconds * 1000);
    }

    /** Seed m1 and m2 are LIVE (m1 newer), m4 COMPLETED, m3 UPCOMING (not listed). */
    @Test
    public void listsLiveMatchesNewestFirstThenTheLastCompleted() throws Exception {
        RecyclerView list = list(startApp());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        String live = list.getContext().getString(R.string.live_with_dot);
        String[][] rows = {
            {"3rd T20I, India tour of Australia", live, date(1749909600), "India", "Australia", "145/3", "18.2", "158/7", "20.0"},
            {"2nd T20I, Pakistan tour of England", live, date(1749895200), "England", "Pakistan", "98/2", "12.4", "0/0", "0.0"},
            {"1st T20I, Bangladesh tour of Sri Lanka", "COMPLETED", date(1749564000), "Sri Lanka", "Bangladesh", "152/4", "19.1", "151/8", "20.0"},
        };
        int[] ids = {R.id.txtStatusLiveMatchList, R.id.txtMatchStatus, R.id.txtMatchDateMatchList, R.id.txtTeam1Name,
            R.id.txtTeam2Name, R.id.txtTeam1ScoreLiveMatch, R.id.txtTeam1OverLiveMatch, R.id.txtTeam2ScoreLiveMatch,
            R.id.txtTeam2OverLiveMatch};
        for (int position = 0; position < rows.length; position++) {
            String[] shown = new String[ids.length];
            for (int i = 0; i < ids.length; i++) shown[i] = text(list, position, ids[i]);
            assertEquals(Arrays.asList(rows[position]), Arrays.asList(shown));
        }
        assertEquals("Sri Lanka won by 6 wickets", text(list, 2, R.id.txtMatchCompletedResultMatchList));
    }

    @Test
    public void noMatchShowsTheNoDataText() throws Exception {
        File seed = folder.newFile("no-matches.json");
        Files.write(seed.toPath(), "{}".getBytes());
        FirebaseFirestore.reset(seed.getAbsolutePath());
        MainActivity main = startApp();
        assertEquals(View.GONE, list(main).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoDataLive).getVisibility());
    }

    @Test
    public void rowTapOpensLiveScoreWithTheMatch() throws Exception {
        MainActivity main = startApp();
        list(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveScoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m1", started.getStringExtra("documentId"));
        assertEquals("LIVE", started.getStringExtra("matchStatus"));
        assertEquals("3rd T20I, India tour of Australia", started.getStringExtra("matchName"));
        assertEquals(1749909600L, started.getLongExtra("matchDate", 0));
        assertEquals("India", AppConstants.MatchUrls.cachedSummary);
        assertEquals("Australia", AppConstants.MatchUrls.cachedNote);
    }

    @Test
    public void changedTeamScoreUpdatesTheRow() throws Exception {
        RecyclerView list = list(startApp());
        Map<String, Object> score = new HashMap<>();
        score.put("Score", "152/4");
        score.put("Over", "19.0");
        FirebaseFirestore.getInstance().document("MatchList/m1/LiveMatch/ScoreTeam1").set(score);
        settle();
        assertEquals("152/4", text(list, 0, R.id.txtTeam1ScoreLiveMatch));
        assertEquals("19.0", text(list, 0, R.id.txtTeam1OverLiveMatch));
    }
}
