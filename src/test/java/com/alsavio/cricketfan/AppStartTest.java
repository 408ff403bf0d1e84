/*
 * Runs the real launch once. It checks that Koin is up, then idles the main looper past the splash
 * delay in two steps to pin the 3 s boundary. It then builds MainActivity from the intent the
 * splash started and checks that Live Line is the current destination, with its fragment resumed
 * and visible.
 */
package com.alsavio.cricketfan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;
import java.time.Duration;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;

/** The app's real start, from the Application to the Live Line screen. */
public class AppStartTest extends AppTest {

    @Test
    public void splashOpensMainActivityOnTheLiveLineScreen() throws Exception {
        assertNotNull("the Application starts Koin", GlobalContext.INSTANCE.getOrNull());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2900 ms stays just under the delay. The next 100 ms reaches exactly 3 s, so the intent
        // must appear only after the second idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull("nothing opens before 3 s", shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash finishes", splash.isFinishing());

        // The splash's intent is handed on, as the system would deliver it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        assertEquals(R.id.navigation_live_line, host.getNavController().getCurrentDestination().getId());
        // The host's child manager holds the fragment the NavController shows, as its primary
        // navigation fragment.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof LiveLineFragment);
        assertTrue(shown.isResumed() && shown.requireView().isShown());
    }
}
