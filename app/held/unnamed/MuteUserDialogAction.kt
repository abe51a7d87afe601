/*
 * Handles the mute-user menu action. If the view model allows muting, it posts a confirmation
 * dialog event whose confirm action is a CommentMuteCallback for the selected comment. Otherwise
 * it passes the refusal to the view model.
 */
package unnamed

import android.content.Context
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData

internal class MuteUserDialogAction(
    private val context: Context,
    private val themeContext: Context,
    private val menuData: CommentMenuData,
    private val viewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        if (viewModel.canMuteUser()) {
            viewModel.dialogEvent.i(
                Event(
                    ConversationDialogData(
                        context.getString(landaZo.core.R.string.landazo_core_mute_user),
                        context.getString(landaZo.core.R.string.landazo_core_mute_user_alert),
                        context.getString(landaZo.core.R.string.landazo_core_mute),
                        CommentMuteCallback(
                            menuData.comment,
                            viewModel
                        ),
                        context.getString(landaZo.core.R.string.landazo_core_cancel)
                    )
                )
            )
        } else {
            // The refusal path uses themeContext rather than context, together with whatever theme
            // the provider currently returns.
            viewModel.handleMuteNotAllowed(themeContext, viewModel.themeProvider.getTheme())
        }
    }
}
