/*
 * Shared stateless failure handler that only prints the exception message to standard output;
 * unlike ImageFailureHider, it changes no view.
 */
package app.livescore;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFailureLogger implements OnFailureListener {

	public static final ImageFailureLogger INSTANCE = new ImageFailureLogger();

	@Override
	public final void onFailure( final Exception exception ) {
		Intrinsics.checkNotNullParameter( exception, "exception" );
		System.out.println( "Dialog image Failure" + exception.getMessage() );
	}
}
