/*
 * Acts as an event callback that shows a conversation dialog from a one-shot value, styled with
 * the theme resolved from the fragment's configuration.
 */
package unnamed

import landaZo.core.domain.model.ConversationDialogData

class ShowConversationDialogFunction(
    private val fragment: AdsFragment
) : (OneShotValue<ConversationDialogData>) -> Unit {
    override fun invoke(event: OneShotValue<ConversationDialogData>) {
        // A dialog is shown only when take() yields a non-null value.
        event.take()?.let {
            ModerationDialogs.showConversationDialog(
                this.fragment.requireContext(),
                it,
                ThemeResolver.resolve(
                    this.fragment.requireContext(),
                    this.fragment.args.config.theme
                )
            )
        }
    }
}
