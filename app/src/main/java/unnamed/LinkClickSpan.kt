package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * ClickableSpan that passes the link's URL to [onLinkClick] and underlines only when [underline] is false.
 */
class LinkClickSpan(
    val onLinkClick: ((String) -> Unit)?,
    val urlSpan: URLSpan,
    val underline: Boolean,
) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // Without a callback, clicks do nothing.
        onLinkClick?.invoke(urlSpan.url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Inverted: underline = true removes the underline.
        ds.isUnderlineText = !underline
        // Color always comes from the paint's link color.
        ds.color = ds.linkColor
    }
}
