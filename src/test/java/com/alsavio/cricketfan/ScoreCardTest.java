package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.scoreboard2.InningsViewHolder;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** Issue 9: the Score card tab of LiveScoreActivity. */
public class ScoreCardTest extends AppTest {

    @Test
    public void showsBothInningsAndExpandsTheFirst() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SCORE_CARD);
        RecyclerView innings = activity.findViewById(R.id.recyclerViewScoreBoard);
        assertEquals(View.VISIBLE, innings.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoDataScoreBoard).getVisibility());
        InningsViewHolder first = (InningsViewHolder) innings.findViewHolderForAdapterPosition(0);
        InningsViewHolder second = (InningsViewHolder) innings.findViewHolderForAdapterPosition(1);
        assertEquals(List.of("India", "145/3 (18.2)"), LiveTabs.texts(first.itemView).subList(0, 2));
        assertEquals(List.of("Australia", "158/7 (20.0)"), LiveTabs.texts(second.itemView).subList(0, 2));
        assertFalse(first.childRecycler.isShown());

        first.arrowExpand.performClick();
        settle();
        List<String> shown = LiveTabs.texts(first.itemView);
        // a batsman's row, a bowler's row, a fall of wicket and the extras, all of the first innings
        for (List<String> row : List.of(List.of("Rohit Sharma", "c Warner b Cummins", "24", "22", "3", "0", "109.09"),
                List.of("Mitchell Starc", "3.2", "0", "31", "1", "9.30"), List.of("Shubman Gill", "31/1", "4.3"),
                List.of("Extras 4 (lb 2, w 2)"))) {
            assertTrue(row + " in " + shown, Collections.indexOfSubList(shown, row) >= 0);
        }
        RecyclerView batsmen = first.childRecycler;
        View striker = batsmen.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.linearBatsMan1ScoreBoard);
        assertEquals(activity.getColor(R.color.colorBgNo), ((ColorDrawable) striker.getBackground()).getColor());
        View other = batsmen.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linearBatsMan1ScoreBoard);
        assertFalse(other.getBackground() instanceof ColorDrawable);

        first.wicketsSummaryLayout.performClick();
        settle();
        for (View section : new View[] {first.childRecycler, first.bowlerLayout, first.wicketsLayout, first.extrasCard}) {
            assertFalse(section.isShown());
        }
    }

    @Test
    public void withoutBattingRowsShowsNoData() throws Exception {
        FirebaseFirestore.getInstance().document("MatchList/m1/ScoreCard/ScoreTeam1")
                .set(Collections.singletonMap("ScoreTeam1", new ArrayList<>()));
        FirebaseFirestore.getInstance().document("MatchList/m1/ScoreCard/ScoreTeam2")
                .set(Collections.singletonMap("ScoreTeam2", new ArrayList<>()));
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SCORE_CARD);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoDataScoreBoard).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewScoreBoard).getVisibility());
    }
}
