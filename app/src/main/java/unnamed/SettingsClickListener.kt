/*
 * On click, sends the conversation fragment's comments view a my-profile event that carries the
 * context and the theme read at click time.
 */
package unnamed

import android.content.Context
import android.view.View

class SettingsClickListener(
    private val fragment: ConversationFragment,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.commentsView.send(
            NewsEvent.OnMyProfileClicked(
                context,
                fragment.conversationOptions.theme
            )
        )
    }
}
