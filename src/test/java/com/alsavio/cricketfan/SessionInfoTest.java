/*
 * Checks the Session info tab, which shows one section per team built from the session-history
 * fields of the match document MatchList/m1, and checks that the tab follows later writes to that
 * document. Each test opens the tab with LiveTabs.open and reads each section's rendered texts
 * through texts(). It compares them with lists built by section(): the team name, then the
 * five-column header, then five values per history row. Live changes are made by reading the
 * current fields with LiveTabs.fields, editing them and writing them back with set. settle() is
 * called between a write and the assertions that depend on it.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;

import android.app.Instrumentation;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The Session info tab of LiveScoreActivity. */
public class SessionInfoTest extends AppTest {

    /**
     * These are the column labels every section shows between the team name and its rows; the
     * Complete field of a history entry fills the Done column, as the 18 Over row shows.
     */
    private static final List<String> HEADER = List.of("Over", "Open", "Min", "Max", "Done");

    @Test
    public void showsEachTeamsHistoryAndItsUpdates() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SESSION_INFO);
        RecyclerView sections = activity.findViewById(R.id.recyclerViewSessionListLive);
        // There is one section for each team of the seeded match.
        assertEquals(2, sections.getAdapter().getItemCount());
        // Each row adds five texts (its name, then its Open, Min, Max and Done values), so India's
        // three rows give 1 + 5 + 15 = 21 texts.
        assertEquals(section("India", "6 Over", "48", "45", "52", "50", "10 Over", "80", "76", "85", "78",
                "15 Over", "118", "112", "124", "119"), texts(sections, 0));
        assertEquals(section("Australia", "6 Over", "50", "46", "55", "52", "10 Over", "82", "78", "88", "84",
                "15 Over", "122", "117", "128", "120", "20 Over", "160", "154", "168", "158"), texts(sections, 1));

        // a live change of the match document: team 1 has a new row, team 2 none
        Map<String, Object> match = LiveTabs.fields("MatchList/m1");
        match.put("SessionHistoryInfo1", List.of(Map.of("Name", "18 Over", "Open", "140", "Min", "136", "Max", "146", "Complete", "145")));
        match.put("SessionHistoryInfo2", List.of());
        // set replaces the whole document, which is why all its fields were read first and only
        // the two histories were changed.
        FirebaseFirestore.getInstance().document("MatchList/m1").set(match);
        settle();
        // Team 2's empty history leaves it without a section, so only one section remains.
        assertEquals(1, sections.getAdapter().getItemCount());
        assertEquals(section("India", "18 Over", "140", "136", "146", "145"), texts(sections, 0));
    }

    /** History changes reach the tab while the screen is started, and only then. */
    @Test
    public void historyChangesShowOnlyWhileStarted() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SESSION_INFO);
        RecyclerView sections = activity.findViewById(R.id.recyclerViewSessionListLive);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity); // the user leaves the screen
        Map<String, Object> match = LiveTabs.fields("MatchList/m1");
        match.put("SessionHistoryInfo2", List.of());
        FirebaseFirestore.getInstance().document("MatchList/m1").set(match);
        settle();
        // There are still two sections, because the write made while the screen was stopped has
        // not reached the tab.
        assertEquals(2, sections.getAdapter().getItemCount());

        instrumentation.callActivityOnRestart(activity); // and comes back
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        settle();
        // Once the screen is started again, the tab shows the current document, in which team 2
        // has no history.
        assertEquals(1, sections.getAdapter().getItemCount());
    }

    @Test
    public void withoutHistoryHidesTheList() throws Exception {
        Map<String, Object> match = LiveTabs.fields("MatchList/m1");
        match.remove("SessionHistoryInfo1");
        match.remove("SessionHistoryInfo2");
        // The write happens before the tab opens, so the tab's first snapshot already lacks both
        // histories.
        FirebaseFirestore.getInstance().document("MatchList/m1").set(match);
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SESSION_INFO);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewSessionListLive).getVisibility());
    }

    /** A team's section: its name, the column header, then the given row values. */
    private static List<String> section(String team, String... rows) {
        List<String> texts = new java.util.ArrayList<>(List.of(team));
        texts.addAll(HEADER);
        texts.addAll(List.of(rows));
        return texts;
    }

    private static List<String> texts(RecyclerView sections, int position) {
        // The position must be laid out on screen; otherwise findViewHolderForAdapterPosition
        // gives null and this line throws.
        return LiveTabs.texts(sections.findViewHolderForAdapterPosition(position).itemView);
    }
}
