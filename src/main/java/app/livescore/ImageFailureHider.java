/*
 * Task failure handler that prints the exception message to standard output and hides the
 * fragment's linearAdsLiveScore container. A failed image fetch therefore leaves no empty banner
 * space.
 */
package app.livescore;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFailureHider implements OnFailureListener {

	public final LiveScoreFragment fragment;

	public ImageFailureHider( final LiveScoreFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public final void onFailure( final Exception exception ) {
		Intrinsics.checkNotNullParameter( exception, "exception" );
		System.out.println( "Dialog image Failure" + exception.getMessage() );
		// The binding is looked up when the failure arrives, not when the handler is built.
		final LinearLayout linearAdsLiveScore = LiveScoreFragment.requireBinding( fragment ).linearAdsLiveScore;
		Intrinsics.checkNotNullExpressionValue( linearAdsLiveScore, "mBinding.linearAdsLiveScore" );
		linearAdsLiveScore.setVisibility( View.GONE );
	}
}
