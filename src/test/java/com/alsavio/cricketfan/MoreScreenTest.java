/*
 * Drives the More tab of the running app and checks what it shows and starts: the ads banner, the
 * contact, share, rate-us and disclaimer rows, and the display-message listener. Tests write
 * Firestore documents either before opening the tab or while it is open. The expected values come
 * from the ads config document LiveMatch/CricketFanLine, whose fields seedConfig lists, and from
 * DisplayMessage/Mobile. openMore and tap are the shared steps. One opens the tab from
 * MainActivity's bottom navigation. The other clicks a row and takes the activity intent that
 * click queued, so each test reads only what its own action produced.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import app.ads.config.BannerImageLoader;
import app.common.AppConstants;
import com.alsavio.cricketfan.ui.more.MoreFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The More tab's banner, rows, disclaimer and listeners. */
public class MoreScreenTest extends AppTest {

    /**
     * Starts the app and switches to More through its bottom-navigation item, then settles so the
     * fragment's views exist before any findViewById in the test.
     */
    private static MainActivity openMore() throws InterruptedException {
        MainActivity main = startApp();
        main.findViewById(R.id.navigation_more).performClick();
        settle();
        return main;
    }

    /** Taps the row and returns the intent it started. */
    private static Intent tap(MainActivity main, int row) throws InterruptedException {
        main.findViewById(row).performClick();
        settle();
        // getNextStartedActivity removes the intent it returns, so a later tap, such as the second
        // rate-us tap, sees only the activity its own click started.
        Intent started = shadowOf(main).getNextStartedActivity();
        // The message uses the row's resource entry name, for example relativeContactUs, so a
        // failure says which row started nothing.
        assertNotNull("a tap on " + main.getResources().getResourceEntryName(row) + " starts an activity", started);
        return started;
    }

    @Test
    public void seededConfigShowsTheBanner() throws Exception {
        MainActivity main = openMore();

        assertEquals(View.VISIBLE, main.findViewById(R.id.linearAdsMore).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.imgSmallBannerMore)).getDrawable());
        // The expected link is the UrlName field that seedConfig lists, so the banner's tap target
        // follows the config document.
        assertEquals("the banner opens the chat link", Uri.parse("https://www.example.com/offer"),
                tap(main, R.id.linearAdsMore).getData());
    }

    @Test
    public void withNoCachedBannerTheConfigDocumentBringsIt() throws Exception {
        // Clearing the cached path leaves the config document as the only way the tab can learn
        // the banner's file name.
        AppConstants.MatchUrls.bannerAdsPath = null; // as in a new process, before MainActivity caches one
        Map<String, Object> config = seedConfig();
        // This banner name is not expected to resolve to a file, so the row must start out hidden.
        config.put("BannerAds", "not_uploaded_yet.png");
        FirebaseFirestore.getInstance().document("LiveMatch/CricketFanLine").set(config);
        MainActivity main = openMore();
        assertEquals(View.GONE, main.findViewById(R.id.linearAdsMore).getVisibility());

        // Rewriting the document while the tab is open checks that the tab follows later changes,
        // not just the first read: the row turns visible and the image gets a drawable.
        config.put("BannerAds", "small_banner.png");
        FirebaseFirestore.getInstance().document("LiveMatch/CricketFanLine").set(config);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearAdsMore).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.imgSmallBannerMore)).getDrawable());
    }

    /** The seed's fields of the ads config document LiveMatch/CricketFanLine. */
    private static Map<String, Object> seedConfig() {
        // Builds a new mutable HashMap on each call, so a test can change one field, such as
        // BannerAds or AdsVisible, and write it back without touching other tests.
        Map<String, Object> config = new HashMap<>();
        config.put("Phone", "919876543210");
        config.put("ContactUs", "https://www.example.com/contact");
        config.put("Telegram", "https://t.me/CricketFanLiveLine");
        config.put("AdsVisible", true);
        config.put("IsFullAdsShow", true);
        config.put("BannerAds", "small_banner.png");
        config.put("FullAdsName", "full_banner.png");
        config.put("UrlName", "https://www.example.com/offer");
        return config;
    }

    @Test
    public void rowsStartTheIntentsTheyName() throws Exception {
        MainActivity main = openMore();

        Intent contact = tap(main, R.id.relativeContactUs);
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(Uri.parse("https://www.example.com/contact"), contact.getData());

        Intent telegram = tap(main, R.id.relativeTelegram);
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals(Uri.parse("https://t.me/CricketFanLiveLine"), telegram.getData());

        // Sharing goes through a chooser, so the SEND intent with the text and its type is read
        // from the chooser's EXTRA_INTENT extra.
        Intent chooser = tap(main, R.id.relativeShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.alsavio.cricketfan"));

        // With Robolectric's default activity checks off, the market link counts as started even
        // though nothing handles it.
        Intent market = tap(main, R.id.relativeRateUs);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.alsavio.cricketfan"), market.getData());

        // No store app: the market link cannot start, so the store's web page opens in a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // After checkActivities(true), an intent that no activity resolves fails to start. This
        // browser filter accepts only http and https, so the market link fails and only the web
        // fallback can open.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The second tap must yield the store's web page, checked by host, path and the id query
        // parameter rather than by the whole string.
        Uri page = tap(main, R.id.relativeRateUs).getData();
        assertEquals("play.google.com", page.getHost());
        assertEquals("/store/apps/details", page.getPath());
        assertEquals("com.alsavio.cricketfan", page.getQueryParameter("id"));
    }

    @Test
    public void disclaimerRowShowsTheDisclaimer() throws Exception {
        MainActivity main = openMore();

        main.findViewById(R.id.relativeDisclaimer).performClick();
        settle();
        // getLatestDialog returns the most recently created dialog, which is the one the
        // disclaimer row opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals(main.getString(R.string.disclaimer_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settle lets the dismissal run before the dialog's showing state is checked.
        settle();
        assertFalse("OK dismisses it", dialog.isShowing());
    }

    /** A banner whose download fails hides the banner row, as a failed lookup does. */
    @Test
    public void failedBannerDownloadHidesTheRow() throws Exception {
        MainActivity main = openMore();
        // The file is never created, so loading this URI fails the way a banner removed after its
        // lookup would.
        File gone = new File(main.getFilesDir(), "removed-after-lookup.png");
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        // The More fragment is the primary navigation fragment of the nav host's child manager,
        // found without any method on MainActivity.
        MoreFragment more = (MoreFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Calls the loader's success callback directly with the missing file, skipping the lookup,
        // so only the download failure path decides the row's visibility.
        new BannerImageLoader(more).onSuccess(Uri.fromFile(gone));
        assertEquals(View.GONE, main.findViewById(R.id.linearAdsMore).getVisibility());
    }

    /** After leaving More and coming back, a change of the display message reaches one listener. */
    @Test
    public void returningToMoreListensOnce() throws Exception {
        // Going to Matches and back sets the More tab up a second time. The test then checks that
        // only one listener reacts to a change.
        MainActivity main = openMore();
        main.findViewById(R.id.navigation_matches).performClick();
        settle();
        main.findViewById(R.id.navigation_more).performClick();
        settle();
        // System.out is swapped for a buffer because each listener's reaction is counted from the
        // text it prints.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            FirebaseFirestore.getInstance().document("DisplayMessage/Mobile")
                    .set(Collections.singletonMap("MobileNo", "+91 90000 12345"));
            settle();
        } finally {
            // Restored in finally, so later tests print normally even when the write or settle
            // throws.
            System.setOut(out);
        }
        // A split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences. For example, two printed lines that each contain the phrase give
        // three pieces, which means two listeners, and the test fails.
        assertEquals(1, printed.toString().split("Mobile number is", -1).length - 1);
    }

    @Test
    public void adsNotVisibleHidesTheBannerRow() throws Exception {
        Map<String, Object> config = seedConfig();
        config.put("AdsVisible", false);
        // The config is written before the tab opens, so AdsVisible false is in place for the
        // tab's first read and the banner row stays hidden.
        FirebaseFirestore.getInstance().document("LiveMatch/CricketFanLine").set(config);
        MainActivity main = openMore();

        assertEquals(View.GONE, main.findViewById(R.id.linearAdsMore).getVisibility());
    }
}
