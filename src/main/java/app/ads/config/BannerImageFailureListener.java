package app.ads.config;

import android.view.View;
import android.widget.LinearLayout;

import com.alsavio.cricketfan.ui.more.MoreFragment;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure counterpart of BannerImageLoader: it hides the ad row instead of showing it.
 */
public final class BannerImageFailureListener implements OnFailureListener {

    public final MoreFragment fragment;

    public BannerImageFailureListener(MoreFragment moreFragment) {
        fragment=moreFragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception,"exception");
        String str="BigBanner image Failure" + exception.getMessage();
        System.out.println(str);
        LinearLayout linearLayout=MoreFragment.getBinding(fragment).linearAdsMore;
        // GONE rather than INVISIBLE, so the row takes no layout space.
        linearLayout.setVisibility(View.GONE);

    }

}
