package app.livescore;

import android.view.View;

import o.b.c.e;

/**
 * Click handler that only dismisses the given dialog and keeps no other state.
 */
public final class DismissClickListener implements View.OnClickListener {

	public final e dialog;

	 public DismissClickListener(final e dialog) {
			this.dialog = dialog;
	}

	@Override
	public final void onClick( final View v ) {
		dialog.dismiss();
	}
}
