/*
 * Clickable text span that passes its bound content to a callback when clicked.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import landaZo.core.domain.model.Content

internal class ContentClickableSpan(
    private val onClickAction: (Content) -> Unit,
    private val content: Content,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickAction.invoke(content)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link styling applied by the base span but removes the underline.
        ds.isUnderlineText = false
    }
}
