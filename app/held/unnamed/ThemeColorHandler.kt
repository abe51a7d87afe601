/*
 * Applies one accent color across the comment screen: the conversation adapter's accent, the retry
 * button tint, and the status text's color and compound drawable tint.
 */
package unnamed

import android.content.res.ColorStateList

class ThemeColorHandler(private val binding: AvatarBinding, private val owner: CommentInputHost) :
    (Int) -> Unit {
    override fun invoke(color: Int) {
        owner.conversationAdapter.setAccentColor(color)
        val btnRetry = binding.errorLayout.btnRetry
        ButtonTinting.tint(btnRetry, color)
        val statusText = binding.statusText
        statusText.setTextColor(color)
        TextTinting.setCompoundDrawableTint(
            statusText,
            ColorStateList.valueOf(color)
        )
    }
}
