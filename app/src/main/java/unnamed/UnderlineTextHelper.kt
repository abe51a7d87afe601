package unnamed

import android.graphics.Paint
import android.widget.TextView

/** Underlines a text view's text (a link-like action). */
object UnderlineTextHelper {
    fun underlineText(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
