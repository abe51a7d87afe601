/*
 * Dialog cancel listener that forwards each cancel event to the given callback, ignoring the
 * dialog argument.
 */
package unnamed

import android.content.DialogInterface

class CancelDialogListener(
    val onCancelCallback: () -> Unit,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancelCallback()
    }
}
