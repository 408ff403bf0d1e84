/*
 * Handles a failed banner-image download for the upcoming-matches screen. It prints the exception
 * message to standard output and hides that fragment's ads container, so no blank banner space
 * remains.
 */
package app.matches.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.alsavio.cricketfan.ui.matches.fragments.UpComingFragment;

public final class UpcomingBannerFailureListener implements OnFailureListener {
    public UpcomingBannerFailureListener(UpComingFragment upComingFragment) {
        this.fragment = upComingFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        System.out.println("BigBanner image Failure" + exc.getMessage());
        UpComingFragment.getBinding(fragment).linearAdsUpcoming.setVisibility(View.GONE);
    }

    public final UpComingFragment fragment;
}
