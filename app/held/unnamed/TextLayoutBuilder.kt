/*
 * Singleton that builds a StaticLayout for spannable text through one shared factory and fills the
 * remaining layout parameters with fixed values.
 */
package unnamed

import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint

object TextLayoutBuilder {

    private val builder = StaticLayoutFactory()

    @JvmStatic
    fun createStaticLayout(
        text: SpannableString,
        textPaint: TextPaint,
        startWidth: Int,
        direction: TextDirectionHeuristic,
        includeEndPadding: Boolean,
        shouldPaintBackground: Boolean
    ): StaticLayout {
        val alignment = defaultAlignment()
        // Only the width, direction, paint, text and two flags come from the caller; the
        // Int.MAX_VALUE entries and the other constants stay the same for every call.
        return builder.create(
            TextLayoutParams(
                1.0f, 0.0f, 0, startWidth, Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE, 0, 0, 0, 0, 0,
                alignment, direction, textPaint, null, text, includeEndPadding, shouldPaintBackground, null, null
            )
        )
    }
}
