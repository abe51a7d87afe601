/*
 * Applies user-mention styling to a comment's text: for each USER_MENTION content it colors every
 * index range with the brand color and adds a clickable span sharing one MentionClickHandler, then
 * puts the string into the holder's comment text view.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import landaZo.core.R
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Comment

class MentionHighlighter(
    val viewHolder: CommentViewHolder2,
    val comment: Comment,
) : (SpannableString) -> Unit {

    override fun invoke(string: SpannableString) {

        val holder = viewHolder
        val comment = comment
        val clickHandler = MentionClickHandler(holder, comment)

        comment.content.forEach { content ->
            if (content.type != ContentType.USER_MENTION) return@forEach
            content.indexes?.let { pairs ->
                for (indexes in pairs) {
                    // A range outside 0..length ends this content's loop, so its later ranges stay
                    // unstyled while other mention contents continue.
                    if (indexes.first.toInt() < 0 || indexes.second.toInt() > string.length) break

                    val userMentionColor = ContextCompat.getColor(holder.context, R.color.landazo_core_brand_color)

                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
                    string.setSpan(ForegroundColorSpan(userMentionColor), indexes.first.toInt(), indexes.second.toInt(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    string.setSpan(
                        ContentClickableSpan(clickHandler, content), indexes.first.toInt(), indexes.second.toInt(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        holder.binding.commentText.text = string
    }
}
