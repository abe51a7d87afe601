package landaZo.core.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.LandaZoErrorHandler

/**
 * A comment's text that shows [collapsedMaxLines] lines until expanded (the profile's posts,
 * PostsAdapter): [fullText] is the whole text, [expandedState] whether it is shown whole.
 */
class ResizableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    var collapsedMaxLines = Int.MAX_VALUE
    val expandedState = AtomicBoolean(false)
    var fullText: String = ""
    /** Set when [fullText] changed and the shown text is still to be laid out. */
    var textUpdated = false

    /** The posts' texts hand their error handler (PostsAdapter); this text reports none. */
    fun setLandaZoErrorHandler(handler: LandaZoErrorHandler) = Unit

    /**
     * Shows [fullText] in at most [maxLines] lines (ending with [suffix] or an ellipsis when cut),
     * or whole when [collapse] is false.
     */
    fun applyMaxLines(maxLines: Int, suffix: CharSequence?, collapse: Boolean) {
        setMaxLines(if (collapse) maxLines else Int.MAX_VALUE)
        ellipsize = if (collapse) TextUtils.TruncateAt.END else null
        text = if (suffix == null || !collapse) fullText else TextUtils.concat(fullText, suffix)
        expandedState.set(!collapse)
        textUpdated = false
    }
}
