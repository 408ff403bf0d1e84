package app.livescore;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import app.common.AppConstants;

public final class ImageLoadSuccessListener implements OnSuccessListener<Uri> {

	public final LiveScoreFragment fragment;

	public ImageLoadSuccessListener( final LiveScoreFragment fragment ) {
		this.fragment = fragment;
	}

	/**
	 * Expects the task result to be a Uri; any other type throws ClassCastException, and a null
	 * result throws at toString.
	 */
	@Override
	public void onSuccess( final Uri downloadUri ) {
		Bitmap bitmap = null;
		try {
			final URL url = new URL( downloadUri.toString() );
			final URLConnection urlConnection = url.openConnection();
			urlConnection.connect();
			final InputStream inputStream = urlConnection.getInputStream();
			final BufferedInputStream bufferedInputStream = new BufferedInputStream( inputStream );
			bitmap = BitmapFactory.decodeStream( bufferedInputStream );
			bufferedInputStream.close();
			inputStream.close();
		} catch ( final IOException ex ) {
			Log.e( "CommonUtils", "Error getting bitmap", ex );
		}
		// If the download or decode failed, bitmap is still null: as when the download URL fails,
		// neither the dialog nor the counter below is touched.
		if ( bitmap == null ) {
			return;
		}
		fragment.setAdsDrawable( new BitmapDrawable( fragment.appContext.getResources(), bitmap ) );

		// Show the ad dialog on the first load and on every third load after it
		if ( AppConstants.MatchUrls.adsDialogCount == 0 || AppConstants.MatchUrls.adsDialogCount % 3 == 0 ) {
			LiveScoreFragment.showAdDialog( fragment );
		}
		// Incremented after the check, so the first call sees 0 and shows the dialog; calls that
		// see 3, 6, 9 show it too.
		AppConstants.MatchUrls.adsDialogCount = AppConstants.MatchUrls.adsDialogCount + 1;
	}
}
