/*
 * Checks the Team squads tab: one header per team, which expands on tap into that team's player
 * rows, and player photos that are loaded with Glide from Storage and fall back to a placeholder.
 * The tests reach the views through TeamHeaderViewHolder and BatsmanInfoViewHolder fields. Photos
 * are compared by ConstantState, because each getDrawable call returns a new object, while
 * drawables from the same resource share that state. Document changes go through LiveTabs.fields
 * and set, as in the other live-tab tests. The lifecycle test drives pause, stop, restart, start
 * and resume through Instrumentation to check that squad updates are applied only while the screen
 * is started.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.ui.batsmaninfo.BatsmanInfoViewHolder;
import app.ui.batsmaninfo.TeamHeaderViewHolder;
import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The Team squads tab of LiveScoreActivity. */
public class SquadTest extends AppTest {

    @Test
    public void showsTeamsAndOnTapTheirPlayersWithPhotos() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SQUADS);
        RecyclerView teams = activity.findViewById(R.id.recyclerViewSquad);
        TeamHeaderViewHolder india = (TeamHeaderViewHolder) teams.findViewHolderForAdapterPosition(0);
        TeamHeaderViewHolder australia = (TeamHeaderViewHolder) teams.findViewHolderForAdapterPosition(1);
        assertEquals("India", india.teamName.getText().toString());
        assertEquals("Australia", australia.teamName.getText().toString());
        // The player list stays hidden until the header is tapped.
        assertFalse(india.childList.isShown());

        india.teamLayout.performClick();
        settle();
        List<String> shown = LiveTabs.texts(india.itemView);
        // The header item's texts are the team name followed by its eleven players in squad order.
        assertEquals(List.of("India", "Rohit Sharma", "Shubman Gill", "Virat Kohli", "Rishabh Pant", "Hardik Pandya",
                "Ravindra Jadeja", "Axar Patel", "Kuldeep Yadav", "Jasprit Bumrah", "Mohammed Siraj", "Arshdeep Singh"), shown);
        // Storage has Players/Virat Kohli.png only
        Drawable placeholder = activity.getDrawable(R.drawable.ic_cricketer_place_holder);
        // Position 2 is Virat Kohli, the third player in the list above and the only one with a
        // photo file.
        Drawable kohli = photo(india.childList, 2);
        // The loop settles up to 20 more times while the row has no drawable yet or still shows
        // the placeholder.
        for (int i = 0; i < 20 && (kohli == null || kohli.getConstantState() == placeholder.getConstantState()); i++) {
            settle(); // Glide decodes on its own threads: give a slow machine time
            kohli = photo(india.childList, 2);
        }
        assertTrue(kohli instanceof BitmapDrawable);
        assertNotSame(placeholder.getConstantState(), kohli.getConstantState());
        // Rohit Sharma, at position 0, has no photo file, so his row keeps the placeholder.
        assertSame(placeholder.getConstantState(), photo(india.childList, 0).getConstantState());
    }

    /** A row rebound to another player before its photo lookup answers keeps the new player's image. */
    @Test
    public void reboundRowDropsThePreviousPlayersPhoto() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SQUADS);
        TeamHeaderViewHolder india = (TeamHeaderViewHolder) ((RecyclerView) activity.findViewById(R.id.recyclerViewSquad))
                .findViewHolderForAdapterPosition(0);
        india.teamLayout.performClick();
        settle();
        // This is the row at position 0; it is rebound below while Kohli's load is still pending.
        BatsmanInfoViewHolder row = (BatsmanInfoViewHolder) india.childList.findViewHolderForAdapterPosition(0);
        Glide.with(activity).clear(((BatsmanInfoViewHolder) india.childList.findViewHolderForAdapterPosition(2)).imageView);
        // Clearing the Kohli row's request and the memory cache means the next Kohli load cannot
        // be answered at once from memory.
        Glide.get(activity).clearMemory(); // Kohli's photo is not loaded yet
        india.childList.getAdapter().bindViewHolder(row, 2); // fast scrolling: Virat Kohli,
        india.childList.getAdapter().bindViewHolder(row, 0); // then Rohit Sharma, who has no photo
        // The settle rounds give the late Kohli result time to arrive; the assertion then requires
        // that it never lands on the row, which now belongs to Rohit Sharma.
        for (int i = 0; i < 5; i++) settle();
        assertSame(activity.getDrawable(R.drawable.ic_cricketer_place_holder).getConstantState(),
                row.imageView.getDrawable().getConstantState());
    }

    /** Squad changes reach the tab while the screen is started, and only then. */
    @Test
    public void squadChangesShowOnlyWhileStarted() throws Exception {
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SQUADS);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity); // the user leaves the screen
        Map<String, Object> match = LiveTabs.fields("MatchList/m1");
        // Without TeamSquade, the tab would switch to its no-data state if it received this
        // change.
        match.remove("TeamSquade");
        FirebaseFirestore.getInstance().document("MatchList/m1").set(match);
        settle();
        // The list is still visible, so the write made while the screen was stopped was not
        // applied.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerViewSquad).getVisibility());

        instrumentation.callActivityOnRestart(activity); // and comes back
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        settle();
        // After the screen comes back, the tab reflects the missing squad and shows the no-data
        // text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoDataFoundSquad).getVisibility());
    }

    @Test
    public void withoutTeamSquadeShowsNoData() throws Exception {
        Map<String, Object> match = LiveTabs.fields("MatchList/m1");
        match.remove("TeamSquade");
        FirebaseFirestore.getInstance().document("MatchList/m1").set(match);
        // The squad is removed before the tab opens, so its first snapshot already lacks
        // TeamSquade.
        LiveScoreActivity activity = LiveTabs.open(LiveTabs.SQUADS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoDataFoundSquad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewSquad).getVisibility());
    }

    private static Drawable photo(RecyclerView players, int position) {
        // The position must be laid out on screen; otherwise the view holder is null and this line
        // throws.
        return ((BatsmanInfoViewHolder) players.findViewHolderForAdapterPosition(position)).imageView.getDrawable();
    }
}
