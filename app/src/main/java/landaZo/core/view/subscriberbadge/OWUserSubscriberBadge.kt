package landaZo.core.view.subscriberbadge

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The comment author's subscriber badge (landazo_core_item_comment_user.xml): written for CommentItemBinding,
 * which only finds it; the held CommentViewHolder and the badge's held observers fill it.
 */
class OWUserSubscriberBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
