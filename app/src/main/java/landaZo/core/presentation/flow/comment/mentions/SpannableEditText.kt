/*
 * Edit field that keeps user mentions as MentionSpan ranges over plain text. Mentions come either
 * from saved Content, where setInitialTextFromCommentContent sets the text and then spans each
 * USER_MENTION index pair, or from typing, where insertMention replaces the text after the nearest
 * '@' before the cursor. onSelectionChanged then keeps the cursor and selection ends off the
 * inside of any mention span, so a mention is stepped past or selected whole.
 */
package landaZo.core.presentation.flow.comment.mentions

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import landaZo.core.R
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content
import unnamed.MentionSpan
import unnamed.ReplaceableSpanModel
import unnamed.SpannableTextView
import unnamed.SdkLogger as LandaZoLogger

internal open class SpannableEditText : SpannableTextView {

    constructor(
        context: Context,
        attributeSet: AttributeSet,
    ) : super(context, attributeSet)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttributes: Int,
    ) : super(context, attributeSet, defStyleAttributes)

    internal var pendingText = ""

    private fun setReplaceableFromContent(commentContentItems: List<Content>) {
        commentContentItems.forEach {
            if (it.type == ContentType.USER_MENTION) {
                setupUserMentions(it)
            }
        }
    }

    /**
     * Each index pair gives the start and end of one span, and all spans from one Content share
     * the same model values.
     */
    private fun setupUserMentions(content: Content) {
        content.indexes?.forEach {
            val span = ReplaceableSpanModel(
                id = content.id,
                userId = content.userId,
                displayText = content.displayName,
                type = content.type,
            )
            applyMentionSpan(span, it.first, it.second)
        }
    }

    internal fun insertMention(span: ReplaceableSpanModel, onFailed: () -> Unit) {
        val initialText = text ?: return
        val mentionStart = initialText.lastIndexOf('@', selectionEnd)
        if (mentionStart == -1) {
            onFailed.invoke()
        } else {
            val mentionString = context.getString(R.string.landazo_core_mention_username_placeholder, span.displayText)
            val mentionModifiedText = mentionString + " "
            val spanStart = mentionStart + mentionString.length
            setText(
                initialText.replace(mentionStart, selectionEnd, mentionModifiedText),
                TextView.BufferType.SPANNABLE,
            )
            val newPosition = mentionStart + mentionModifiedText.length
            setSelection(newPosition)
            applyMentionSpan(span, mentionStart, spanStart)
        }
    }

    fun applyMentionSpan(span: ReplaceableSpanModel, start: Int, end: Int) {
        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span; an invalid range
        // throws, which is logged at debug level and leaves the text without that span.
        try {
            text?.setSpan(
                MentionSpan(
                    sendableItem = span,
                    mentionColor = ContextCompat.getColor(context, R.color.landazo_core_brand_color),
                ),
                start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        } catch (exception: Exception) {
            LandaZoLogger.debug("SpannableEditText: setupSpan failed ${exception.message}")
        }
    }

    override fun onSelectionChanged(selectionStart: Int, selectionEnd: Int) {
        // With a span at 3..12, a cursor placed at 5 jumps to 12; positions 3 and 12 are
        // boundaries and stay where they are.
        if (selectionStart == selectionEnd) {
            text?.let {
                val spanForScreenPlace =
                    it.getSpans(selectionStart, selectionStart, MentionSpan::class.java).firstOrNull()

                if (spanForScreenPlace != null) {
                    val isAboutToEnterMentionSpan = selectionStart > it.getSpanStart(spanForScreenPlace) &&
                        selectionStart < it.getSpanEnd(spanForScreenPlace)

                    if (isAboutToEnterMentionSpan) {
                        // Returns early, so super is not told about the position inside the span.
                        super.setSelection(it.getSpanEnd(spanForScreenPlace))
                        return
                    }
                }
            }
        } else {
            text?.let {
                val startSpan = it.getSpans(selectionStart, selectionStart, MentionSpan::class.java).firstOrNull()
                val endSpan = it.getSpans(selectionEnd, selectionEnd, MentionSpan::class.java).firstOrNull()
                // getSpanStart and getSpanEnd return -1 for a span not attached to the text, so an
                // end with no span on it never counts as inside one.
                val needToFixSelection =
                    (it.getSpanStart(startSpan) < selectionStart && selectionStart < it.getSpanEnd(startSpan)) ||
                        (it.getSpanStart(endSpan) < selectionEnd && selectionEnd < it.getSpanEnd(endSpan))

                if (needToFixSelection) {
                    // Example: a selection of 5..15 over a span at 3..12 widens to 3..15, so a
                    // partly selected mention becomes fully selected.
                    val start =
                        if (it.getSpanStart(startSpan) < selectionStart && selectionStart < it.getSpanEnd(startSpan)) {
                            it.getSpanStart(startSpan)
                        } else {
                            selectionStart
                        }

                    val end =
                        if (it.getSpanStart(endSpan) < selectionEnd && selectionEnd < it.getSpanEnd(endSpan)) {
                            it.getSpanEnd(endSpan)
                        } else {
                            selectionEnd
                        }
                    setSelection(start, end)
                }
            }
        }
        super.onSelectionChanged(selectionStart, selectionEnd)
    }

    fun setInitialTextFromCommentContent(commentContentItems: List<Content>) {
        val commentText = commentContentItems.firstOrNull { it.type == ContentType.TEXT }?.text
        // Only the first TEXT item is used; an empty one returns early and leaves the current text
        // untouched.
        if (commentText?.isEmpty() == true) {
            return
        }
        setText(commentText, BufferType.SPANNABLE)
        setSelection(commentText?.length ?: 0)
        // Spans are applied after setText because they attach to the text object the view
        // currently holds.
        setReplaceableFromContent(commentContentItems)
    }
}
