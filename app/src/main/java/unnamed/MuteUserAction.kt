/*
 * Handles the mute-user menu choice. For a logged-in user it posts a confirmation dialog whose
 * confirm action is a BlockUserAction for this comment. Anyone else is sent to the login flow
 * instead.
 */
package unnamed

import android.content.Context
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData

class MuteUserAction(
    private val context: Context,
    private val themeContext: Context,
    private val commentMenuData: CommentMenuData,
    private val viewModel: BaseConversationViewModel,
) : () -> Unit {

    override fun invoke() {
        if (viewModel.isUserLoggedIn()) {
            // The dialog strings come from context, while the login branch below uses
            // themeContext.
            viewModel.dialogEvent.postValue(
                OneShotValue(
                    ConversationDialogData(
                        context.getString(R.string.landazo_core_mute_user),
                        context.getString(R.string.landazo_core_mute_user_alert),
                        context.getString(R.string.landazo_core_mute),
                        BlockUserAction(viewModel, commentMenuData.comment),
                        context.getString(R.string.landazo_core_cancel),
                    ),
                ),
            )
        } else {
            // Starts login with default theme params; nothing is muted in this branch.
            viewModel.startLoginFlow(
                themeContext,
                LandaZoThemeParams(),
            )
        }
    }
}
