/*
 * On click, sends a community-guidelines-clicked event to the fragment view model's action
 * handler; the cast throws if viewModel has another type.
 */
package unnamed

import android.view.View

class ViewClickHandler2(private val owner: CommentClarityFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        (this.owner.viewModel as CommentClarityViewModel).getActionHandler().handleAction(AppealEvent.CommunityGuidelinesClickedEvent)
    }
}
