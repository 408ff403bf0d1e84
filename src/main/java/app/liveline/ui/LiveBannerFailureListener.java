/*
 * Handles a failed banner-image download for the live-line screen. It prints the exception message
 * to standard output and hides the fragment's ads container, so no empty banner area stays on
 * screen.
 */
package app.liveline.ui;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;

public final class LiveBannerFailureListener implements OnFailureListener {
    public LiveBannerFailureListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        System.out.println("BigBanner image Failure" + exc.getMessage());
        LiveLineFragment.getBinding(fragment).adsLayout.setVisibility(View.GONE);
    }

    public final LiveLineFragment fragment;
}
