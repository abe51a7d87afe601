/*
 * When invoked, posts the menu data's comment to the view model's commentEvent, wrapped in a
 * OneShotValue.
 */
package unnamed

import landaZo.core.domain.model.CommentMenuData

class CommentMenuAction(
    val viewModel: BaseConversationViewModel,
    val data: CommentMenuData,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.commentEvent.postValue(
            OneShotValue(
                value = data.comment,
            ),
        )
    }
}
