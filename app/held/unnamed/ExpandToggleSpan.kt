package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import landaZo.core.view.ResizableTextView

class ExpandToggleSpan(val textView: ResizableTextView, val onToggle: (String) -> Unit) : ClickableSpan() {
    // Toggles the expanded state of the text view and re-renders its text.
    override fun onClick(widget: View) {
        with(textView) {
            E.set(true)
            // The flag is flipped before F and n are called, so both receive the new value.
            s = !s
            F?.invoke(s)
            n(w, onToggle, s)
        }
    }

    // Leaves the paint untouched so the span is not drawn as a link.
    override fun updateDrawState(ds: TextPaint) = Unit
}
