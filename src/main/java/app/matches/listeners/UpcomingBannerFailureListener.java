package app.matches.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.alsavio.cricketfan.ui.matches.fragments.UpComingFragment;

/**
 * Hides the upcoming banner container when the banner load fails, so no empty ad slot stays on
 * screen.
 */
public final class UpcomingBannerFailureListener implements OnFailureListener {
    public UpcomingBannerFailureListener(UpComingFragment upComingFragment) {
        this.fragment = upComingFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        String message = exc.getMessage();
        System.out.println("BigBanner image Failure" + message);
        LinearLayout linearLayout = UpComingFragment.getBinding(fragment).linearAdsUpcoming;
        linearLayout.setVisibility(View.GONE);
    }

    public final UpComingFragment fragment;
}
