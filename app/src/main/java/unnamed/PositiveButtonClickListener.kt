/*
 * Dialog click listener that forwards every click to the conversation dialog data's
 * positive-button handler, whichever button was pressed.
 */
package unnamed

import android.content.DialogInterface

import landaZo.core.domain.model.ConversationDialogData

internal class PositiveButtonClickListener(
    private val dialog: ConversationDialogData,
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.dialog.onPositiveButtonClick()
    }
}
