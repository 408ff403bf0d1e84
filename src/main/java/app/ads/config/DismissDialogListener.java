package app.ads.config;

import android.content.DialogInterface;

import k.y.c.j;

/**
 * Stateless shared listener: whichever button it is set on only dismisses the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        j.e(dialog,"dialog");
        dialog.dismiss();
    }

}
