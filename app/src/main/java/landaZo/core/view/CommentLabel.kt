package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A comment's label view (landazo_core_item_comment.xml, R.id.landazo_core_comment_label): written for
 * CommentItemBinding, which only finds it; the held CommentViewHolder and CommentLabelsContainer fill it.
 */
class CommentLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
