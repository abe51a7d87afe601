package unnamed

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import landaZo.core.R
import landaZo.core.domain.model.ConversationDialogData

/**
 * The SDK's moderation dialogs, as ConversationDialogObserver and ShowModerationDialog use them:
 * a comment's menu of actions under its anchor, and a confirmation dialog.
 */
object ModerationDialogs {

    /** The actions' titles in a drop-down under [anchor] (the profile menu's DropDownPopupMenu); a pick runs its action. */
    fun show(activity: Activity, anchor: View?, actions: List<ModerationAction>, onDismiss: () -> Unit, @StyleRes themeRes: Int) {
        val context = ContextThemeWrapper(activity, themeRes)
        val popup = DropDownPopupMenu(context)
        popup.anchorView = anchor
        popup.width = activity.resources.getDimensionPixelOffset(R.dimen.landazo_core_auth_menu_width)
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.setAdapter(ArrayAdapter(context, R.layout.landazo_core_item_drop_down, actions.map { it.title }))
        popup.isModal = true
        popup.setMenuItemListener { actions[it].action() }
        popup.setOnItemClickListener(DropDownItemClickListener(popup))
        popup.setOnDismissListener { onDismiss() }
        popup.show()
    }

    /** The dialog's title, message and its two buttons. */
    internal fun show(context: Context, data: ConversationDialogData, @StyleRes themeRes: Int) {
        AlertDialog.Builder(ContextThemeWrapper(context, themeRes))
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.positiveButtonText, PositiveButtonClickListener(data))
            .setNegativeButton(data.negativeButtonText) { _, _ -> data.onNegativeButtonClick() }
            .show()
    }
}
