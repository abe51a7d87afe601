/*
 * Builds a delete-confirmation dialog for the comment in menuData when invoked and posts it,
 * wrapped in OneShotValue, to the view model's dialogEvent. The dialog data carries localized
 * title, text, delete and cancel strings plus a DeleteCommentAction holding the same view model
 * and comment.
 */
package unnamed

import android.content.Context
import landaZo.core.R
import landaZo.core.domain.model.CommentMenuData
import landaZo.core.domain.model.ConversationDialogData

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 */
class CommentDeleteDialogAction(
    private val viewModel: BaseConversationViewModel,
    private val context: Context,
    private val menuData: CommentMenuData
) : () -> Unit {

    override fun invoke() {
        // Posts a confirmation dialog for the comment in menuData to dialogEvent; inside `with`,
        // `this` is that comment.
        with(menuData.comment) {
            viewModel.dialogEvent.postValue(
                OneShotValue(
                    ConversationDialogData(
                        context.getString(R.string.landazo_core_delete_title),
                        context.getString(R.string.landazo_core_delete_text),
                        context.getString(R.string.landazo_core_delete),
                        DeleteCommentAction(viewModel, this),
                        context.getString(R.string.landazo_core_cancel)
                    )
                )
            )
        }
    }
}
