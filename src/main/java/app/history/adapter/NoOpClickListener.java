/*
 * Click handler that ignores every click; one shared INSTANCE serves all views.
 */
package app.history.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {


	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	@Override
	public final void onClick( final View v ) {

	}
}
