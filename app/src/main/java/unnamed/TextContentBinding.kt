package unnamed

import androidx.viewbinding.ViewBinding
import landaZo.core.view.ResizableTextView

/** View binding of res/layout/landazo_core_item_comment_text.xml, a comment's text; CommentItemBinding finds it. */
class TextContentBinding(
    private val rootView: ResizableTextView,
    @JvmField val landazoCoreTextContent: ResizableTextView,
) : ViewBinding {
    override fun getRoot(): ResizableTextView = rootView
}
