/*
 * Click handler that closes the AlertDialog it was built with, whichever view is clicked.
 */
package app.livescore;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {

	public final AlertDialog dialog;

	 public DismissClickListener(final AlertDialog dialog) {
			this.dialog = dialog;
	}

	@Override
	public final void onClick( final View v ) {
		dialog.dismiss();
	}
}
