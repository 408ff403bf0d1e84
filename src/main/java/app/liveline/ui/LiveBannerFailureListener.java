package app.liveline.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.alsavio.cricketfan.ui.liveLine.LiveLineFragment;

/**
 * Hides the live banner container when the banner load fails, so no empty ad slot stays on screen.
 */
public final class LiveBannerFailureListener implements OnFailureListener {
    public LiveBannerFailureListener(LiveLineFragment liveLineFragment) {
        this.fragment = liveLineFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        String message = exc.getMessage();
        System.out.println("BigBanner image Failure" + message);
        LinearLayout linearLayout = LiveLineFragment.getBinding(fragment).adsLayout;
        linearLayout.setVisibility(View.GONE);
    }

    public final LiveLineFragment fragment;
}
