/*
 * On any click, sends the article-header-clicked action to the navigator of the fragment's view
 * model.
 */
package unnamed

import android.view.View

internal class ViewModelActionClickListener(private val fragment:CommentCreationFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        (fragment.viewModel as Navigable).navigator.onAction(CommentInputAction.OnArticleHeaderClicked)
    }
}
