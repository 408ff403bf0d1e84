/*
 * Starts the app through AppTest's startApp() and checks MainActivity's share chooser, bottom
 * navigation, small-banner caching and offline notice. The ads flow is observed through
 * PrefsManager keys and the AppConstants.MatchUrls fields. Two tests swap in their own conditions:
 * one copies the storage seed into a TemporaryFolder and points FirebaseStorage.ROOT_PROPERTY at
 * it, the other gives the active network empty capabilities. shownScreen() reads the
 * NavHostFragment's primary navigation fragment to tell which bottom tab is showing.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.common.AppConstants;
import app.common.PrefsManager;
import com.alsavio.cricketfan.ui.matches.MatchesFragment;
import com.alsavio.cricketfan.ui.more.MoreFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The main screen's share button, bottom navigation, banner cache and offline notice. */
public class MainScreenTest extends AppTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void shareOpensAChooserWithTheStoreLink() throws Exception {
        MainActivity main = startApp();
        // Drains every intent queued during start-up, so the next one read is the chooser opened
        // by the tap.
        while (shadowOf(main).getNextStartedActivity() != null) { } // drop what the start opened
        main.findViewById(R.id.imgShareMain).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // trim() removes surrounding whitespace, so the shared text must end with the store
        // listing link built from this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).trim()
                .endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    private static Fragment shownScreen(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        // The primary navigation fragment of the host's child manager is the destination currently
        // shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationReachesMatchesAndMore() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.navigation_matches).performClick();
        settle();
        // The tap on the menu item view and the following settle() must have switched the shown
        // destination.
        assertTrue(shownScreen(main) instanceof MatchesFragment);
        main.findViewById(R.id.navigation_more).performClick();
        settle();
        assertTrue(shownScreen(main) instanceof MoreFragment);
    }

    @Test
    public void bannerFromTheAdsConfigIsStoredAndShownOnLiveLine() throws Exception {
        MainActivity main = startApp();
        // The small banner is expected under images/ in the app's external files directory, and it
        // must not be empty.
        File banner = new File(main.getExternalFilesDir(null), "images/smallBannerCricketFanLiveLine.png");
        assertTrue(banner.length() > 0);
        PrefsManager prefs = new PrefsManager(main);
        // The preference must hold the absolute path of that same file.
        assertEquals(banner.getAbsolutePath(), prefs.getString(prefs.bannerAdsPathKey, null));
        // Both the ads flag and the full-ads flag must be stored as true; false is only the
        // default read when a key is absent.
        assertTrue(prefs.preferences.getBoolean(prefs.adsVisibleKey, false) && prefs.preferences.getBoolean(prefs.fullAdsVisibleKey, false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearAdsLive).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.imgSmallBannerLive)).getDrawable());
    }

    /** A banner that cannot be decoded is not stored, and its url is not kept as downloaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does: null for data that is no image
    public void undecodableBannersAreSkipped() throws Exception {
        // root is the empty temp folder, and seed is the default storage tree that is copied into
        // it.
        Path root = temp.getRoot().toPath(), seed = Paths.get(FirebaseStorage.DEFAULT_ROOT);
        try (Stream<Path> files = Files.walk(seed)) {
            // Files.walk lists each directory before its contents, beginning with the seed root
            // itself. Copying a directory creates it empty, so each directory exists before its
            // files arrive, and the root maps onto the temp root.
            for (Path f : (Iterable<Path>) files::iterator) {
                Files.copy(f, root.resolve(seed.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Overwrites the dialog banner with HTML bytes that the native decoder cannot read as an
        // image.
        Files.write(root.resolve("Ads/full_banner.png"), "<html>502 Bad Gateway</html>".getBytes());
        // The finally block clears the property so later tests use the default storage root again.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, root.toString());
        try {
            MainActivity main = startApp(); // the dialog banner full_banner.png
            AppConstants.MatchUrls.bannerAds = "full_banner.png"; // and as the small banner
            main.getSmallBannerUrl();
            settle();
            PrefsManager prefs = new PrefsManager(main);
            // Neither banner URL may be recorded as downloaded once its decoding failed.
            assertNull(prefs.getString(prefs.alertDialogBannerAdsUrlKey, null));
            assertNull(prefs.getString(prefs.bannerAdsUrlKey, null));
        } finally {
            System.clearProperty(FirebaseStorage.ROOT_PROPERTY);
        }
    }

    /** A destroyed main screen no longer follows the ads config, however often permission was granted. */
    @Test
    public void destroyedMainScreenStopsFollowingTheAdsConfig() throws Exception {
        // a banner cached earlier in this process, so Live Line does not read the config itself
        AppConstants.MatchUrls.bannerAdsPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "earlier.png").getPath();
        // The splash screen runs for 3 virtual seconds, and then the intent it started opens
        // MainActivity, as on a real launch.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        // Delivers a granted storage-permission result for request code 111.
        main.get().onRequestPermissionsResult(111, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        settle();
        // The screen is destroyed before the config document changes, so any later update could
        // only come from a listener left behind.
        main.pause().stop().destroy();
        Map<String, Object> config = new HashMap<>();
        config.put("AdsVisible", true);
        config.put("BannerAds", "full_banner.png");
        FirebaseFirestore.getInstance().document("LiveMatch/CricketFanLine").set(config);
        settle();
        PrefsManager prefs = new PrefsManager(main.get());
        // The stored URL still names the small banner from before, which shows the config change
        // after destroy was not acted on.
        assertTrue(prefs.getString(prefs.bannerAdsUrlKey, null).endsWith("/Ads/small_banner.png"));
    }

    /** Offline: the notice, and the banner stored by an earlier online start shows again. */
    @Test
    public void offlineShowsTheNoticeAndTheStoredBanner() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Empty capabilities on the active network make the app see no internet connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stored-banner.png");
        try (FileOutputStream out = new FileOutputStream(stored)) {
            // The 37-pixel width lets the shown bitmap be matched to this stored file.
            Bitmap.createBitmap(37, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so both values are in place before startApp() runs.
        prefs.preferences.edit().putString(prefs.bannerAdsPathKey, stored.getAbsolutePath()).putBoolean(prefs.adsVisibleKey, true).commit();
        MainActivity main = startApp();
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.internet_msg), snackbar.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearAdsLive).getVisibility());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) main.findViewById(R.id.imgSmallBannerLive)).getDrawable();
        // A width of 37 shows that the drawable was decoded from the stored file.
        assertEquals(37, shown.getBitmap().getWidth());
    }
}
