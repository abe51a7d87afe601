/*
 * Inflates the comment text layout with the owner's context and without attaching it to a parent.
 * It wraps the root view in a binding.
 */
package unnamed

import android.view.LayoutInflater
import landaZo.core.R
import landaZo.core.view.ResizableTextView

internal class CommentTextInflater(private val owner: ImageContentViewHolder) :
    () -> CommentTextBinding {
    override operator fun invoke(): CommentTextBinding {
        val context = owner.itemView.context
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.landazo_core_item_comment_text, null, false)
            ?: throw NullPointerException("rootView")
        // Throws ClassCastException if the layout root is not a ResizableTextView.
        val textContainer = rootView as ResizableTextView
        // The root is the text view, so the same view fills both binding fields.
        return CommentTextBinding(textContainer, textContainer)
    }
}
