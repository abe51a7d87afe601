/*
 * Holds shared text layout defaults: normal alignment, and first-strong text direction detection
 * that falls back to left to right.
 */
package unnamed

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics

object TextLayoutDefaults {

    val defaultAlignment = Layout.Alignment.ALIGN_NORMAL

    private val defaultTextDirectionHeuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
}
