/*
 * Builds a CommentTextBinding by inflating the comment text layout from the holder container's
 * context, so each call inflates a new view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View

import landaZo.core.R
import landaZo.core.view.ResizableTextView

internal class CommentTextViewInflater(
    private val holder: AnimationContentViewHolder
) : () -> CommentTextBinding {
  override fun invoke(): CommentTextBinding {
    // No parent is passed, so the inflated view comes back unattached.
    val rootView: View? = LayoutInflater.from(holder.containerView.context)
        .inflate(R.layout.landazo_core_item_comment_text, null, false)
    if (rootView == null) {
      throw NullPointerException("rootView")
    }
    val rootView1 = CommentTextBinding(rootView as ResizableTextView, rootView)
    return rootView1
  }
}
