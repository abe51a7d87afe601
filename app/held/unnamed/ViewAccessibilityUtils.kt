package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import okhttp3.ResponseBody

/**
 * Converts a response body to a [Double].
 */
public object DoubleResponseConverter : ResponseConverter<ResponseBody, Double> {

    /** Underlines the whole text of [view]. */
    @JvmStatic
    public fun underline(view: TextView) {
        view.text = SpannableStringBuilder.valueOf(view.text).apply {
            // The span covers indices 0 to length; inclusive flags let the underline cover text
            // later inserted at either end.
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    override fun convert(value: ResponseBody): Double {
        return value.string().toDouble()
    }
}
