package unnamed

import android.text.style.ForegroundColorSpan

/**
 * A mention in the comment text (SpannableEditText): the mentioned user ([sendableItem]) over the mention's text,
 * drawn in [mentionColor].
 */
class MentionSpan(
    val sendableItem: ReplaceableSpanModel,
    mentionColor: Int,
) : ForegroundColorSpan(mentionColor)
