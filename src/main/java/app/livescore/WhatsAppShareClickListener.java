/*
 * Click handler that closes the dialog first, then opens a chat link using the fragment's
 * appContext. On Android R and later it views AppConstants.MatchUrls.urlName with any matching
 * app. Before R it views a send link built from AppConstants.MatchUrls.phone, limited to the
 * com.whatsapp package, and shows a long toast when nothing in that package can handle it.
 */
package app.livescore;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.alsavio.cricketfan.R;

import app.common.AppConstants;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class WhatsAppShareClickListener implements View.OnClickListener {

	public final LiveScoreFragment fragment;
	public final AlertDialog alertDialog;

	public WhatsAppShareClickListener( final LiveScoreFragment fragment, final AlertDialog alertDialog ) {
		this.fragment = fragment;
		this.alertDialog = alertDialog;
	}


	@Override
	public final void onClick( final View v ) {
		alertDialog.dismiss();
		final Context context = fragment.appContext;
		// Throws if the fragment's appContext is null.
		Intrinsics.checkNotNull( context );
		final String url = "https://api.whatsapp.com/send?phone=" + AppConstants.MatchUrls.phone;
		try {
			// This branch skips the resolveActivity check, so a missing handler surfaces as
			// ActivityNotFoundException, which is only printed.
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ) {
				context.startActivity( new Intent( "android.intent.action.VIEW",
						Uri.parse( AppConstants.MatchUrls.urlName ) ) );
			} else {
				final Intent intent = new Intent( "android.intent.action.VIEW", Uri.parse( url ) );
				intent.setPackage( "com.whatsapp" );
				if ( intent.resolveActivity( context.getPackageManager() ) != null ) {
					context.startActivity( intent );
				} else {
					Toast.makeText( context, context.getResources().getString( R.string.install_whats_app_msg ),
							Toast.LENGTH_LONG ).show();
				}
			}
		} catch ( final ActivityNotFoundException ex ) {
			ex.printStackTrace();
		}
	}
}
