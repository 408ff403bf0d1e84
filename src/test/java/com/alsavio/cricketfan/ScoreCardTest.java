/*
 * Opens LiveScoreActivity on its Score card tab through LiveTabs and checks the innings list built
 * from the documents under MatchList/m1. It covers both innings headers, the expanded sections of
 * the first innings, the highlighted batsman row, live updates that depend on the activity being
 * started, rows rebound by reuse, and the empty state. Tests change ScoreCard/ScoreTeam1 or
 * LiveMatch/ScoreTeam1 either before opening or while the screen is open, then compare runs of
 * visible texts collected by LiveTabs.texts.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.scoreboard2.InningsViewHolder;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The Score card tab of LiveScoreActivity. */
public class ScoreCardTest extends AppTest {

    @Test
    public void showsBothInningsAndExpandsTheFirst() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SCORE_CARD);
        RecyclerView innings = activity.findViewById(R.id.recyclerViewScoreBoard);
        assertEquals(View.VISIBLE, innings.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoDataScoreBoard).getVisibility());
        // Adapter position 0 holds the first innings and position 1 the second.
        InningsViewHolder first = (InningsViewHolder) innings.findViewHolderForAdapterPosition(0);
        InningsViewHolder second = (InningsViewHolder) innings.findViewHolderForAdapterPosition(1);
        // Each header's first two texts are the team name, then the score with the overs in
        // parentheses.
        assertEquals(List.of("India", "145/3 (18.2)"), LiveTabs.texts(first.itemView).subList(0, 2));
        assertEquals(List.of("Australia", "158/7 (20.0)"), LiveTabs.texts(second.itemView).subList(0, 2));
        // The first innings starts collapsed, and the arrow opens it.
        assertFalse(first.childRecycler.isShown());

        first.arrowExpand.performClick();
        settle();
        List<String> shown = LiveTabs.texts(first.itemView);
        // a batsman's row, a bowler's row, a fall of wicket and the extras, all of the first innings
        for (List<String> row : List.of(List.of("Rohit Sharma", "c Warner b Cummins", "24", "22", "3", "0", "109.09"),
                List.of("Mitchell Starc", "3.2", "0", "31", "1", "9.30"), List.of("Shubman Gill", "31/1", "4.3"),
                List.of("Extras 4 (lb 2, w 2)"))) {
            // indexOfSubList needs the row's texts next to each other and in this order, so a
            // swapped column fails. The message prints everything shown.
            assertTrue(row + " in " + shown, Collections.indexOfSubList(shown, row) >= 0);
        }
        RecyclerView batsmen = first.childRecycler;
        // The row at position 3 is expected to be highlighted with colorBgNo, while the row at
        // position 1 is not, so the background marks one row rather than all.
        View striker = batsmen.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.linearBatsMan1ScoreBoard);
        assertEquals(activity.getColor(R.color.colorBgNo), ((ColorDrawable) striker.getBackground()).getColor());
        View other = batsmen.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearBatsMan1ScoreBoard);
        assertFalse(other.getBackground() instanceof ColorDrawable);

        // Tapping the wickets summary collapses the innings, so all four sections must be hidden.
        first.wicketsSummaryLayout.performClick();
        settle();
        for (View section : new View[] {first.childRecycler, first.bowlerLayout, first.wicketsLayout, first.extrasCard}) {
            assertFalse(section.isShown());
        }
    }

    /** Live changes reach the open card while the screen is started, and only then. */
    @Test
    public void liveChangesShowWhileStartedAndAfterReturning() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SCORE_CARD);
        RecyclerView innings = activity.findViewById(R.id.recyclerViewScoreBoard);
        ((InningsViewHolder) innings.findViewHolderForAdapterPosition(0)).arrowExpand.performClick();
        settle();
        // Changes the first batting row while the screen is open and expanded, so the new runs
        // show at once.
        setRohitsRuns("30");
        assertTrue(shows(innings, 0, "Rohit Sharma", "c Warner b Cummins", "30", "22"));

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause comes before stop, in the order the platform uses, to reach the stopped state.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity); // the user leaves the screen
        setRohitsRuns("36");
        FirebaseFirestore.getInstance().document("MatchList/m1/LiveMatch/ScoreTeam1")
                .set(Map.of("Score", "150/3", "Over", "18.4"));
        settle();
        // While the screen is stopped, neither the card change nor the live score change may reach
        // the views.
        assertTrue(shows(innings, 0, "Rohit Sharma", "c Warner b Cummins", "30", "22"));
        assertTrue(shows(innings, 0, "India", "145/3 (18.2)"));

        // Restart, start and resume, in that order, bring the screen back. Both withheld changes
        // must then appear.
        instrumentation.callActivityOnRestart(activity); // and comes back
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        settle();
        assertTrue(shows(innings, 0, "Rohit Sharma", "c Warner b Cummins", "36", "22"));
        assertTrue(shows(innings, 0, "India", "150/3 (18.4)"));
    }

    /** A row rebound to the other innings shows that innings' live score only. */
    @Test
    public void reboundRowFollowsItsNewInnings() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SCORE_CARD);
        RecyclerView innings = activity.findViewById(R.id.recyclerViewScoreBoard);
        InningsViewHolder row = (InningsViewHolder) innings.findViewHolderForAdapterPosition(0);
        // Rebinding position 0's holder to position 1 mimics reuse while scrolling. The row must
        // stop following the first innings' live score.
        innings.getAdapter().bindViewHolder(row, 1); // as scrolling reuses the row for Australia
        settle();
        // Only India's live score changes here, so the rebound row must keep Australia's score.
        FirebaseFirestore.getInstance().document("MatchList/m1/LiveMatch/ScoreTeam1")
                .set(Map.of("Score", "150/3", "Over", "18.4"));
        settle();
        assertEquals("158/7 (20.0)", row.teamScoreView.getText().toString());
    }

    /** Rows rebound with a long name keep autosizing up to the columns' size. */
    @Test
    public void reboundRowsWithALongNameKeepTheirSize() throws Exception {
        Map<String, Object> card = LiveTabs.fields("MatchList/m1/ScoreCard/ScoreTeam1");
        ((List<Map<String, Object>>) card.get("ScoreTeam1")).get(0).put("Name", "Ravichandran Ashwin (wk) (c)");
        FirebaseFirestore.getInstance().document("MatchList/m1/ScoreCard/ScoreTeam1").set(card);
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SCORE_CARD);
        InningsViewHolder first = (InningsViewHolder) ((RecyclerView) activity.findViewById(R.id.recyclerViewScoreBoard))
                .findViewHolderForAdapterPosition(0);
        first.arrowExpand.performClick();
        settle();
        RecyclerView batsmen = first.childRecycler;
        RecyclerView.ViewHolder row = batsmen.findViewHolderForAdapterPosition(1);
        // Ten rebinds of one row check that its sizing does not drift from bind to bind.
        for (int i = 0; i < 10; i++) {
            batsmen.getAdapter().bindViewHolder(row, 1); // as scrolling rebinds the row
        }
        TextView name = row.itemView.findViewById(R.id.txtBatsmanNameScoreBoard);
        // Rounded because the autosize maximum is a float.
        assertEquals(14, Math.round(name.getAutoSizeMaxTextSize()));
    }

    /**
     * Reads the current card fields, changes the Run of the first batting entry and writes the
     * whole document back, so every other field keeps its value.
     */
    private static void setRohitsRuns(String runs) throws InterruptedException {
        Map<String, Object> card = LiveTabs.fields("MatchList/m1/ScoreCard/ScoreTeam1");
        ((List<Map<String, Object>>) card.get("ScoreTeam1")).get(0).put("Run", runs);
        FirebaseFirestore.getInstance().document("MatchList/m1/ScoreCard/ScoreTeam1").set(card);
        settle();
    }

    /**
     * True when the texts appear consecutively in the row at that position.
     */
    private static boolean shows(RecyclerView innings, int position, String... texts) {
        return Collections.indexOfSubList(LiveTabs.texts(innings.findViewHolderForAdapterPosition(position).itemView),
                List.of(texts)) >= 0;
    }

    @Test
    public void withoutBattingRowsShowsNoData() throws Exception {
        // Both innings get empty batting lists, so the no-data text shows and the list is hidden.
        FirebaseFirestore.getInstance().document("MatchList/m1/ScoreCard/ScoreTeam1")
                .set(Collections.singletonMap("ScoreTeam1", new ArrayList<>()));
        FirebaseFirestore.getInstance().document("MatchList/m1/ScoreCard/ScoreTeam2")
                .set(Collections.singletonMap("ScoreTeam2", new ArrayList<>()));
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SCORE_CARD);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoDataScoreBoard).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewScoreBoard).getVisibility());
    }
}
