package com.alsavio.cricketfan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.common.AppConstants;
import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Base of the app's tests: each test gets a fresh Application (which starts Koin and Glide), the
 * seed data of stubs/ reloaded, the app's statics and topic subscriptions as a new process has
 * them, and the storage permission granted as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTest {

    @Before
    public void freshData() {
        FirebaseFirestore.reset();
        FirebaseMessaging.reset();
        resetMatchUrls();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The ads config and match values the app keeps in statics, as a new process has them. */
    private static void resetMatchUrls() {
        AppConstants.MatchUrls.urlName = AppConstants.MatchUrls.bannerAdsPath = AppConstants.MatchUrls.alertDialogBannerAdsPath = null;
        AppConstants.MatchUrls.phone = AppConstants.MatchUrls.contactUs = AppConstants.MatchUrls.bannerAds = "";
        AppConstants.MatchUrls.telegram = AppConstants.MatchUrls.fullAdsName = AppConstants.MatchUrls.message = "";
        AppConstants.MatchUrls.team1Name = AppConstants.MatchUrls.team2Name = "";
        AppConstants.MatchUrls.isAdsVisible = AppConstants.MatchUrls.isFullAdsShow = AppConstants.MatchUrls.isScoreCached = false;
        AppConstants.MatchUrls.adsDialogCount = 0;
    }

    @After
    public void stopKoin() {
        GlobalContextExtKt.stopKoin(); // the next test's Application starts it again
        Glide.tearDown(); // and gets its own Glide
    }

    /** The app's start: SplashActivity, which opens MainActivity after 3 s. */
    protected static MainActivity startApp() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** Lets the stand-ins' callbacks and Glide's background loads reach the main thread. */
    protected static void settle() throws InterruptedException {
        RunApp.settle();
    }
}
