/*
 * Swaps the comment screen between loading and content: true shows the loading layout and hides
 * the content container with GONE, and false does the reverse.
 */
package unnamed

import android.view.View

class LoadingVisibilityToggle(
    private val fragment: ConversationFragment
) : (Boolean) -> Unit {

    override fun invoke(loadingVisible: Boolean) {
        (fragment.binding as CommentCreationBinding).loadingLayout.root.visibility =
            if (loadingVisible) View.VISIBLE else View.GONE
        (fragment.binding as CommentCreationBinding).contentLayout.container.root.visibility =
            if (loadingVisible) View.GONE else View.VISIBLE
    }
}
