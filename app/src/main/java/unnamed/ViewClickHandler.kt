/*
 * On a view click, sends AppealTextClickedEvent through the fragment view model's events.
 */
package unnamed

import android.view.View

class ViewClickHandler(val fragment: CommentClarityFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.viewModel.events.send(AppealEvent.AppealTextClickedEvent)
    }

}
