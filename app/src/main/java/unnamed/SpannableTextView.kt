package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The editable text field SpannableEditText (comment creation's text with its mention spans) builds on: its text is an
 * Editable, so spans can be set on it.
 */
open class SpannableTextView : AppCompatEditText {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttributes: Int) :
        super(context, attributeSet, defStyleAttributes)
}
