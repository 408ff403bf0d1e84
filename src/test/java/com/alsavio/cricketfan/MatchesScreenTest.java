/*
 * Opens the Matches tab through the bottom navigation and checks its Upcoming and Recent pages:
 * their rows and order, row and banner taps, the empty and failed states, and that pages left
 * behind can be garbage collected. Data comes from the default Firestore seed, extended by
 * addRecentMatch() or replaced through FirebaseFirestore.reset() with a JSON file in a
 * TemporaryFolder. Error paths are driven by calling the pages' listeners directly with failed
 * Tasks or unreadable Uris, using page() to fetch each page fragment.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.matches.listeners.RecentBannerLoader;
import app.matches.listeners.RecentMatchesLoadListener;
import app.matches.listeners.UpcomingBannerLoader;
import app.matches.listeners.UpcomingMatchesResultListener;
import com.alsavio.cricketfan.ui.matches.fragments.RecentFragment;
import com.alsavio.cricketfan.ui.matches.fragments.UpComingFragment;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The Matches tab with its Upcoming and Recent pages. */
public class MatchesScreenTest extends AppTest {

    /**
     * Holds the replacement seed files and the missing banner file, and is cleared after each
     * test.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    /** A second COMPLETED match, newer than the seed's m4, so newest-first is not id order. */
    private static void addRecentMatch() {
        // m5's MatchDate, 1749650400, is later than m4's 1749564000 asserted below, so
        // newest-first order puts m5 above m4.
        Map<String, Object> m5 = new HashMap<>();
        m5.put("MatchStatus", "COMPLETED");
        m5.put("MatchDate", 1749650400L);
        m5.put("MatchDetail", "2nd T20I, Bangladesh tour of Sri Lanka");
        m5.put("MatchOver", "20 Over");
        m5.put("Team1", "Sri Lanka");
        m5.put("Team2", "Bangladesh");
        m5.put("IsShowFlag", true);
        m5.put("IsToss", true);
        m5.put("MatchResult", "Bangladesh won by 12 runs");
        FirebaseFirestore.getInstance().document("MatchList/m5").set(m5);
    }

    private static MainActivity openMatches() throws InterruptedException {
        // The app is started, the Matches tab is tapped and settle() follows, so the Upcoming page
        // has been bound before the caller asserts.
        MainActivity main = startApp();
        main.findViewById(R.id.navigation_matches).performClick();
        settle();
        return main;
    }

    private static void selectRecent(MainActivity main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tabsMatchList)).getTabAt(1).select();
        // Selecting the Recent tab is followed by settle(), so that page has been bound before the
        // caller reads it.
        settle();
    }

    /** The MatchDetail texts of the list's rows, top to bottom. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only the RecyclerView's attached child views are read, so these are the rows currently
        // laid out, from top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txtStatusLiveMatchList)).getText().toString());
        }
        return texts;
    }

    @Test
    public void upcomingAndRecentTabsListTheirMatches() throws Exception {
        addRecentMatch();
        MainActivity main = openMatches();

        TabLayout tabs = main.findViewById(R.id.tabsMatchList);
        assertEquals("Upcoming", tabs.getTabAt(0).getText().toString());
        assertEquals("Recent", tabs.getTabAt(1).getText().toString());
        RecyclerView upcoming = main.findViewById(R.id.recyclerViewUpcomingMatchList);
        assertEquals(View.VISIBLE, upcoming.getVisibility());
        // m3 is the only upcoming match in the seed.
        assertEquals(List.of("1st ODI, South Africa tour of New Zealand"), rows(upcoming));
        assertEquals("banner", View.VISIBLE, main.findViewById(R.id.linearAdsUpcoming).getVisibility());

        selectRecent(main);
        RecyclerView recent = main.findViewById(R.id.recyclerViewRecentMatchList);
        assertEquals(View.VISIBLE, recent.getVisibility());
        // Newest first: the added m5 comes before the seed's m4.
        assertEquals(List.of("2nd T20I, Bangladesh tour of Sri Lanka", "1st T20I, Bangladesh tour of Sri Lanka"),
                rows(recent));
        assertEquals("banner", View.VISIBLE, main.findViewById(R.id.linearAdsRecent).getVisibility());
    }

    @Test
    public void rowTapOpensLiveScoreWithTheMatch() throws Exception {
        addRecentMatch();
        MainActivity main = openMatches();

        ((RecyclerView) main.findViewById(R.id.recyclerViewUpcomingMatchList)).getChildAt(0).performClick();
        // Row 0 of Upcoming is m3, and its intent must carry all four extras shown.
        assertLiveScore(shadowOf(main).getNextStartedActivity(),
                "m3", "UPCOMING", "1st ODI, South Africa tour of New Zealand", 1750428000L);
        // The banner tap must open the link from the ads config as the intent's data Uri.
        main.findViewById(R.id.linearAdsUpcoming).performClick();
        assertEquals("the banner opens the chat link", Uri.parse("https://www.example.com/offer"),
                shadowOf(main).getNextStartedActivity().getData());

        selectRecent(main);
        ((RecyclerView) main.findViewById(R.id.recyclerViewRecentMatchList)).getChildAt(1).performClick();
        // Row 1 is m4, because the newer m5 takes row 0.
        assertLiveScore(shadowOf(main).getNextStartedActivity(),
                "m4", "COMPLETED", "1st T20I, Bangladesh tour of Sri Lanka", 1749564000L);
    }

    private static void assertLiveScore(Intent intent, String id, String status, String name, long date) {
        // Checks the target class and the four extras; an absent matchDate reads as 0 and fails
        // the comparison.
        assertEquals(LiveScoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("documentId"));
        assertEquals(status, intent.getStringExtra("matchStatus"));
        assertEquals(name, intent.getStringExtra("matchName"));
        assertEquals(date, intent.getLongExtra("matchDate", 0));
    }

    @Test
    public void noUpcomingMatchShowsTheNoDataText() throws Exception {
        JsonObject seed;
        // The default seed is read as one JSON object whose keys are document paths.
        try (FileReader in = new FileReader(FirebaseFirestore.DEFAULT_SEED, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        // Removing m3 leaves the seed with no upcoming match.
        seed.remove("MatchList/m3");
        File file = temp.newFile("seed.json");
        Files.writeString(file.toPath(), seed.toString());
        // Firestore is reset to the edited copy before the app starts, so the page's first query
        // already sees it.
        FirebaseFirestore.reset(file.getAbsolutePath());

        MainActivity main = openMatches();

        assertEquals(View.GONE, main.findViewById(R.id.recyclerViewUpcomingMatchList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoDataUpcoming).getVisibility());
    }

    private static <T> T page(MainActivity main, Class<T> type) {
        return LiveLineTest.fragment(main.getSupportFragmentManager(), type);
    }

    /** Failed queries (e.g. offline) show the empty text and end the loading, without a crash. */
    @Test
    public void failedQueriesShowTheNoDataText() throws Exception {
        MainActivity main = openMatches();
        UpComingFragment upcoming = page(main, UpComingFragment.class);
        // The progress indicator is shown first, so the later assert proves that the failure
        // callback hides it.
        upcoming.showProgress(true);
        // Tasks.forException gives a task that has already failed, so onComplete runs its failure
        // branch at once.
        new UpcomingMatchesResultListener(upcoming).onComplete(Tasks.forException(new FirebaseFirestoreException()));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerViewUpcomingMatchList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoDataUpcoming).getVisibility());
        assertFalse(upcoming.getProgressDialog().isShowing());

        selectRecent(main);
        RecentFragment recent = page(main, RecentFragment.class);
        // The Recent page exposes its progress dialog as a field, so the test shows it directly.
        recent.progressDialog.show();
        new RecentMatchesLoadListener(recent).onComplete(Tasks.forException(new FirebaseFirestoreException()));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerViewRecentMatchList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtNoDataRecent).getVisibility());
        assertFalse(recent.progressDialog.isShowing());
    }

    /** A banner that cannot be read hides the page's ad container, as a failed download does. */
    @Test
    public void unreadableBannerHidesTheAd() throws Exception {
        // The file is never written, so the Uri points at nothing readable.
        File banner = new File(temp.getRoot(), "small_banner.png"); // gone since its URL was given
        MainActivity main = openMatches();
        // The Upcoming banner loader is called directly with the unreadable Uri and must hide the
        // page's ad container.
        new UpcomingBannerLoader(page(main, UpComingFragment.class)).onSuccess(Uri.fromFile(banner));
        assertEquals(View.GONE, main.findViewById(R.id.linearAdsUpcoming).getVisibility());
        selectRecent(main);
        new RecentBannerLoader(page(main, RecentFragment.class)).onSuccess(Uri.fromFile(banner));
        assertEquals(View.GONE, main.findViewById(R.id.linearAdsRecent).getVisibility());
    }

    /** Pages switched back and forth, then left, are not kept alive by ads document listeners. */
    @Test
    public void leftPagesAreReleased() throws Exception {
        // An empty seed gives no rows, so only the ads document listeners could keep the pages
        // reachable.
        File seed = temp.newFile("no-matches.json"); // no rows: the ads listeners alone are looked at
        Files.writeString(seed.toPath(), "{}");
        FirebaseFirestore.reset(seed.getAbsolutePath());
        MainActivity main = openMatches();
        selectRecent(main);
        ((TabLayout) main.findViewById(R.id.tabsMatchList)).getTabAt(0).select();
        settle();
        selectRecent(main);
        // Weak references let the two page fragments be collected once nothing else holds them.
        WeakReference<Object> upcoming = new WeakReference<>(page(main, UpComingFragment.class));
        WeakReference<Object> recent = new WeakReference<>(page(main, RecentFragment.class));
        // Navigating to More leaves the Matches screen and its pages.
        main.findViewById(R.id.navigation_more).performClick();
        settle();
        // The loop calls System.gc() up to 20 times, 50 ms apart (about one second in all), and
        // stops early once both pages are collected.
        for (int i = 0; i < 20 && (upcoming.get() != null || recent.get() != null); i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(upcoming.get());
        assertNull(recent.get());
    }
}
