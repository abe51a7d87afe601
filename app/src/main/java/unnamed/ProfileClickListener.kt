/*
 * On any click, posts the close-button event to the fragment's view model, cast to
 * CommentClarityViewModel.
 */
package unnamed

import android.view.View

class ProfileClickListener(val fragment: CommentClarityFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.viewModel as CommentClarityViewModel).events.post(AppealEvent.CloseButtonClickedEvent)
    }
}
