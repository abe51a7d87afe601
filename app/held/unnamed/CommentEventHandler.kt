/*
 * Turns an optional comment into an edit-menu click event and sends it to the ads provider of the
 * fragment's view model. A null value sends nothing.
 */
package unnamed

import landaZo.core.domain.model.Comment

internal class CommentEventHandler(private val fragment: AdsFragment) : Function1<OptionalInput, Unit> {

    override fun invoke(event: OptionalInput) {
        val comment = event.value as Comment?

        if (comment != null) {
            val commentEvent = ConversationEvent.OnMenuEditClicked(comment)
            (fragment.viewModel as AdsViewModel).getAdsProvider().sendEvent(commentEvent)
        }
    }
}
