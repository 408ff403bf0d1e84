/*
 * Success handler for a task that yields an image URI. It opens a URL connection to that URI,
 * decodes the stream into a bitmap, shows it in the fragment's small banner image, and then makes
 * the banner container visible. When no bitmap results, the container is hidden instead.
 */
package app.livescore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSuccessBinder implements OnSuccessListener<Uri> {

	public final LiveScoreFragment fragment;

	public ImageSuccessBinder( final LiveScoreFragment fragment ) {
		this.fragment = fragment;
	}


	@Override
	public void onSuccess( final Uri downloadUri ) {
		// Starts as null, so an IOException caught below leads to the hiding branch.
		Bitmap bitmap = null;
		try {
			final URL url = new URL( downloadUri.toString() );
			final URLConnection urlConnection = url.openConnection();
			urlConnection.connect();
			final InputStream inputStream = urlConnection.getInputStream();
			final BufferedInputStream bufferedInputStream = new BufferedInputStream( inputStream );
			// decodeStream returns null for data it cannot decode, which also reaches the hiding
			// branch.
			bitmap = BitmapFactory.decodeStream( bufferedInputStream );
			bufferedInputStream.close();
			inputStream.close();
		} catch ( final IOException ex ) {
			Log.e( "CommonUtils", "Error getting bitmap", ex );
		}
		// When the download or decode failed, the banner is hidden as on a failed download URL.
		if ( bitmap == null ) {
			LiveScoreFragment.requireBinding( fragment ).linearAdsLiveScore.setVisibility( View.GONE );
			return;
		}
		final Drawable drawable = new BitmapDrawable( fragment.getResources(), bitmap );
		LiveScoreFragment.requireBinding( fragment ).imgSmallBannerLiveScore.setImageDrawable( drawable );
		final LinearLayout linearAdsLiveScore = LiveScoreFragment.requireBinding( fragment ).linearAdsLiveScore;
		Intrinsics.checkNotNullExpressionValue( linearAdsLiveScore, "mBinding.linearAdsLiveScore" );
		// The container is made visible only after the image has been set.
		linearAdsLiveScore.setVisibility( View.VISIBLE );

	}
}
