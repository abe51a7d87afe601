/*
 * Back-press callback, enabled from creation, that sends OnBackClicked to the fragment's comments
 * view in place of the default back handling.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback(
    private val fragment: ConversationFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.viewModel.commentsView.send(NewsEvent.OnBackClicked)
    }
}
