/*
 * Handles a failed banner-image download for the recent-matches screen. It prints the exception
 * message to standard output and hides that fragment's ads container.
 */
package app.matches.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.alsavio.cricketfan.ui.matches.fragments.RecentFragment;

public final class RecentBannerFailureListener implements OnFailureListener {
    public RecentBannerFailureListener(RecentFragment recentFragment) {
        this.fragment = recentFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        System.out.println("BigBanner image Failure" + exc.getMessage());
        RecentFragment.getBinding(fragment).linearAdsRecent.setVisibility(View.GONE);
    }

    public final RecentFragment fragment;
}
