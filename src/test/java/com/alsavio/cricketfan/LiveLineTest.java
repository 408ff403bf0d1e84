/*
 * Tests the Live Line screen on seeded Firestore data that AppTest reloads before each test. The
 * tests cover the list's rows and order, the empty and failed states, the intent a row tap opens,
 * live score updates, a rebound row holder, an unreadable banner, and ad changes after the app
 * closes. The helpers read a row's text by adapter position and search nested fragment managers
 * for the screen. They also format dates in the pattern the rows use.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.common.AppConstants;
import app.livematch.adapter.LiveMatchAdapter;
import app.liveline.ui.LiveBannerLoader;
import app.liveline.ui.LiveMatchesLoadListener;
import app.liveline.ui.LiveMatchesResultListener;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The Live Line screen lists the live matches and the last completed one. */
@Config(qualifiers = "w360dp-h1600dp-mdpi") // tall enough for all three seeded rows
public class LiveLineTest extends AppTest {

    /**
     * Each test gets its own directory, deleted afterwards, for the empty seed file and the banner
     * that never exists.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recyclerViewLiveMatchList);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that was not laid out, so a missing
     * row fails here with a NullPointerException. The tall qualifier keeps all three rows laid
     * out.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first fragment of the given type, searched through the child fragment managers. */
    static <T> T fragment(FragmentManager fm, Class<T> type) {
        // The search is depth-first: each fragment is checked, then its children before its next
        // sibling. When nothing matches anywhere, it returns null.
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * SimpleDateFormat takes milliseconds, so the seconds are multiplied by 1000. It uses the
     * default time zone, and the result is compared verbatim with the row's text.
     */
    private static String date(long seconds) {
        return new SimpleDateFormat("dd MMMM, h:mm a", Locale.ENGLISH).format(seconds * 1000);
    }

    /** Seed m1 and m2 are LIVE (m1 newer), m4 COMPLETED, m3 UPCOMING (not listed). */
    @Test
    public void listsLiveMatchesNewestFirstThenTheLastCompleted() throws Exception {
        RecyclerView list = list(startApp());
        assertEquals(View.VISIBLE, list.getVisibility());
        // Two LIVE rows and one COMPLETED row. The UPCOMING seed match adds no row.
        assertEquals(3, list.getAdapter().getItemCount());
        String live = list.getContext().getString(R.string.live_with_dot);
        // Each row's values line up with ids by index. Row order checks the newer live match first
        // (1749909600 before 1749895200) and the completed one last.
        String[][] rows = {
            {"3rd T20I, India tour of Australia", live, date(1749909600), "India", "Australia", "145/3", "18.2", "158/7", "20.0"},
            {"2nd T20I, Pakistan tour of England", live, date(1749895200), "England", "Pakistan", "98/2", "12.4", "0/0", "0.0"},
            {"1st T20I, Bangladesh tour of Sri Lanka", "COMPLETED", date(1749564000), "Sri Lanka", "Bangladesh", "152/4", "19.1", "151/8", "20.0"},
        };
        int[] ids = {R.id.txtStatusLiveMatchList, R.id.txtMatchStatus, R.id.txtMatchDateMatchList, R.id.txtTeam1Name,
            R.id.txtTeam2Name, R.id.txtTeam1ScoreLiveMatch, R.id.txtTeam1OverLiveMatch, R.id.txtTeam2ScoreLiveMatch,
            R.id.txtTeam2OverLiveMatch};
        // Comparing whole lists makes a failure show all nine values of the row at once.
        for (int position = 0; position < rows.length; position++) {
            String[] shown = new String[ids.length];
            for (int i = 0; i < ids.length; i++) shown[i] = text(list, position, ids[i]);
            assertEquals(Arrays.asList(rows[position]), Arrays.asList(shown));
        }
        assertEquals("Sri Lanka won by 6 wickets", text(list, 2, R.id.txtMatchCompletedResultMatchList));
    }

    /** No match, and then failed queries (e.g. offline), show the no-data text without a crash. */
    @Test
    public void noMatchShowsTheNoDataText() throws Exception {
        File seed = folder.newFile("no-matches.json");
        // A seed with no documents, so every query returns nothing.
        Files.write(seed.toPath(), "{}".getBytes());
        // Reloads Firestore from this file in place of the default seed.
        FirebaseFirestore.reset(seed.getAbsolutePath());
        MainActivity main = startApp();
        assertEquals(View.GONE, list(main).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoDataLive).getVisibility());

        LiveLineFragment live = fragment(main.getSupportFragmentManager(), LiveLineFragment.class);
        // Both listeners are driven directly with failed tasks, as an offline device would
        // produce. settle() lets any work posted by the first run finish before the second.
        new LiveMatchesLoadListener(live).onComplete(Tasks.forException(new FirebaseFirestoreException()));
        settle();
        new LiveMatchesResultListener(live).onComplete(Tasks.forException(new FirebaseFirestoreException()));
        assertEquals(View.GONE, list(main).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoDataLive).getVisibility());
    }

    @Test
    public void rowTapOpensLiveScoreWithTheMatch() throws Exception {
        MainActivity main = startApp();
        // Row 0 is m1, the newest live match.
        list(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveScoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m1", started.getStringExtra("documentId"));
        assertEquals("LIVE", started.getStringExtra("matchStatus"));
        assertEquals("3rd T20I, India tour of Australia", started.getStringExtra("matchName"));
        assertEquals(1749909600L, started.getLongExtra("matchDate", 0));
        // The tap also stores the team names in statics, which AppTest clears before each test.
        assertEquals("India", AppConstants.MatchUrls.team1Name);
        assertEquals("Australia", AppConstants.MatchUrls.team2Name);
    }

    @Test
    public void changedTeamScoreUpdatesTheRow() throws Exception {
        RecyclerView list = list(startApp());
        Map<String, Object> score = new HashMap<>();
        score.put("Score", "152/4");
        score.put("Over", "19.0");
        // Writing the document fires the row's score listener. settle() lets the snapshot reach
        // the main thread before the text is read.
        FirebaseFirestore.getInstance().document("MatchList/m1/LiveMatch/ScoreTeam1").set(score);
        settle();
        assertEquals("152/4", text(list, 0, R.id.txtTeam1ScoreLiveMatch));
        assertEquals("19.0", text(list, 0, R.id.txtTeam1OverLiveMatch));
    }

    /** A banner that cannot be read hides the ad container, as a failed download does. */
    @Test
    public void unreadableBannerHidesTheAd() throws Exception {
        MainActivity main = startApp();
        // The file is never created, so the URI points at nothing.
        File banner = new File(folder.getRoot(), "small_banner.png"); // gone since its URL was given
        new LiveBannerLoader(fragment(main.getSupportFragmentManager(), LiveLineFragment.class)).onSuccess(Uri.fromFile(banner));
        assertEquals(View.GONE, main.findViewById(R.id.linearAdsLive).getVisibility());
    }

    /** A row holder rebound to another match takes no score or flag of the match it showed before. */
    @Test
    public void reboundRowShowsOnlyItsNewMatch() throws Exception {
        Map<String, Object> m5 = new HashMap<>();
        m5.put("MatchStatus", "LIVE");
        // This MatchDate is later than m1's, so m5 sorts to position 0 and m1 moves to position 1.
        // IsShowFlag false keeps m5's logos as placeholders.
        m5.put("MatchDate", 1749990000L);
        m5.put("Team1", "Ireland");
        m5.put("Team2", "Scotland");
        m5.put("IsShowFlag", false);
        FirebaseFirestore.getInstance().document("MatchList/m5").set(m5);
        FirebaseFirestore.getInstance().document("MatchList/m5/LiveMatch/ScoreTeam1").set(score("12/0", "2.0"));
        RecyclerView list = list(startApp());
        LiveMatchAdapter adapter = (LiveMatchAdapter) list.getAdapter();
        // This holder is created outside the RecyclerView's layout, so only the two binds below
        // touch it.
        LiveMatchAdapter.ViewHolder holder = (LiveMatchAdapter.ViewHolder) adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 1); // m1, India v Australia, with flags
        // Rebinding before settle() leaves m1's score listeners and flag lookups still pending, so
        // their results arrive after the holder shows m5.
        adapter.bindViewHolder(holder, 0); // m5, before m1's flags and scores arrive
        Drawable placeholder = holder.imgTeam1Logo.getDrawable();
        settle();
        // A later score for m1's team 1 must not reach the holder, which now shows m5's 12/0.
        FirebaseFirestore.getInstance().document("MatchList/m1/LiveMatch/ScoreTeam1").set(score("152/4", "19.0"));
        settle();
        assertEquals("Ireland", holder.txtTeam1Name.getText().toString());
        // assertSame means the drawable object is unchanged, so no late flag load or failure
        // placeholder for m1 replaced m5's logo.
        assertSame(placeholder, holder.imgTeam1Logo.getDrawable());
        assertEquals("12/0", holder.txtTeam1Score.getText().toString());
    }

    private static Map<String, Object> score(String score, String over) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("Score", score);
        fields.put("Over", over);
        return fields;
    }

    /** After the app is closed, a change of the ads document reaches no Live Line screen. */
    @Test
    public void adsChangeAfterTheAppClosesIsIgnored() throws Exception {
        // The launch is built by hand here, rather than with startApp(), to keep the
        // ActivityController for driving the lifecycle.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<MainActivity> app =
                Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        // Walks MainActivity through the lifecycle calls it gets when the app is closed.
        app.pause().stop().destroy();
        Map<String, Object> ads = new HashMap<>();
        ads.put("AdsVisible", false);
        // Changing the ads document fires any snapshot listener still registered on it.
        FirebaseFirestore.getInstance().document("LiveMatch/CricketFanLine").set(ads);
        settle(); // throws here when a listener of the closed screen still runs
    }
}
