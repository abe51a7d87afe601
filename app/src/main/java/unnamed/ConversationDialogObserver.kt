/*
 * Shows a moderation dialog for each conversation dialog event. The dialog uses the fragment's
 * context and the event data, with a theme resolved from the fragment's conversation options.
 */
package unnamed

import landaZo.core.domain.model.ConversationDialogData

internal class ConversationDialogObserver(private val fragment: CommentCreationFragment) :
    Function1<OneShotValue<ConversationDialogData?>, Unit> {
    override fun invoke(event: OneShotValue<ConversationDialogData?>) {
        // A dialog is shown only when take() returns non-null data.
        event.take()?.run {
            ModerationDialogs.show(
                fragment.requireContext(),
                this,
                ThemeResolver.resolve(
                    fragment.requireContext(),
                    fragment.conversationOptions.theme
                )
            )
        }
    }
}
