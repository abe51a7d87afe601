/*
 * On click, passes a post action to the navigator of the fragment's view model, carrying the
 * activity, the typed text, the conversation theme and the thread flag.
 */
package unnamed

import android.view.View

internal class SendButtonClickListener(val fragment: CommentCreationFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.navigator.onInfoLoaded(
            CommentInputAction.OnPostClicked(
                fragment.requireActivity(),
                fragment.binding.inputContainer.inputField.text.toString(),
                fragment.conversationOptions.theme,
                fragment.args.isThread,
            ),
        )
    }
}
