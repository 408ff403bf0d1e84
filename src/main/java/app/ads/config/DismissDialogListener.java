/*
 * Shared stateless click handler that dismisses the dialog it is attached to, whatever button id
 * is passed.
 */
package app.ads.config;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Intrinsics.checkNotNullParameter(dialog,"dialog");
        dialog.dismiss();
    }

}
