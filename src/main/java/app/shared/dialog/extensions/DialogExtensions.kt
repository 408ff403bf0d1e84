package app.shared.dialog.extensions

import android.app.Dialog

/**
 * Shows the loading [dialog] when [isShow] is true and dismisses it otherwise. Callers pass the
 * receiver again as [dialog]; a null [dialog] does nothing.
 */
fun Dialog.toggleLoading(isShow: Boolean, dialog: Dialog?) {
    if (isShow) {
        dialog?.show()
    } else {
        dialog?.dismiss()
    }
}
