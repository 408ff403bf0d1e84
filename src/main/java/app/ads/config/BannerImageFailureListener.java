/*
 * Task failure callback that prints the error message to standard output and hides the
 * MoreFragment ad row, the same end state BannerImageLoader reaches when no bitmap decodes.
 */
package app.ads.config;

import android.view.View;

import com.alsavio.cricketfan.ui.more.MoreFragment;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class BannerImageFailureListener implements OnFailureListener {

    public final MoreFragment fragment;

    public BannerImageFailureListener(MoreFragment moreFragment) {
        fragment=moreFragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception,"exception");
        System.out.println("BigBanner image Failure" + exception.getMessage());
        // GONE also removes the row from layout, so no blank space is left where the ad was.
        MoreFragment.getBinding(fragment).linearAdsMore.setVisibility(View.GONE);

    }

}
