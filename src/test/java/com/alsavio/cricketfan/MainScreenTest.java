package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.common.PrefsManager;
import com.alsavio.cricketfan.ui.matches.MatchesFragment;
import com.alsavio.cricketfan.ui.more.MoreFragment;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Issue 4: the main screen's share button, bottom navigation, banner cache and offline notice. */
public class MainScreenTest extends AppTest {

    @Test
    public void shareOpensAChooserWithTheStoreLink() throws Exception {
        MainActivity main = startApp();
        while (shadowOf(main).getNextStartedActivity() != null) { } // drop what the start opened
        main.findViewById(R.id.imgShareMain).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Select", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).trim()
                .endsWith("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
    }

    private static Fragment shownScreen(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void bottomNavigationReachesMatchesAndMore() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.navigation_matches).performClick();
        settle();
        assertTrue(shownScreen(main) instanceof MatchesFragment);
        main.findViewById(R.id.navigation_more).performClick();
        settle();
        assertTrue(shownScreen(main) instanceof MoreFragment);
    }

    @Test
    public void bannerFromTheAdsConfigIsStoredAndShownOnLiveLine() throws Exception {
        MainActivity main = startApp();
        File banner = new File(main.getExternalFilesDir(null), "images/smallBannerCricketFanLiveLine.png");
        assertTrue(banner.length() > 0);
        PrefsManager prefs = new PrefsManager(main);
        assertEquals(banner.getAbsolutePath(), prefs.getString(prefs.bannerAdsPathKey, null));
        assertTrue(prefs.preferences.getBoolean(prefs.adsVisibleKey, false) && prefs.preferences.getBoolean(prefs.fullAdsVisibleKey, false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearAdsLive).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.imgSmallBannerLive)).getDrawable());
    }

    /** Offline: the notice, and the banner stored by an earlier online start shows again. */
    @Test
    public void offlineShowsTheNoticeAndTheStoredBanner() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stored-banner.png");
        try (FileOutputStream out = new FileOutputStream(stored)) {
            Bitmap.createBitmap(37, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        prefs.preferences.edit().putString(prefs.bannerAdsPathKey, stored.getAbsolutePath()).putBoolean(prefs.adsVisibleKey, true).commit();
        MainActivity main = startApp();
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.internet_msg), snackbar.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearAdsLive).getVisibility());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) main.findViewById(R.id.imgSmallBannerLive)).getDrawable();
        assertEquals(37, shown.getBitmap().getWidth());
    }
}
