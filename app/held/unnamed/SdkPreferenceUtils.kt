/*
 * Small helpers. One opens a fixed, app-private preferences file. Others read a comment state's
 * position along its orientation, compare ints and doubles, and check whether that position agrees
 * with the enabled flag.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.annotation.Keep

@Keep
internal object SdkPreferenceUtils {
    fun getAppConfigPreferences(activity: FragmentActivity): SharedPreferences =
        activity.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
            Context.MODE_PRIVATE
        )

    /**
     * Horizontal orientation gives position.x, and any other orientation gives position.y.
     */
    fun getFontSize(commentState: CommentState) =
        if (commentState.config.orientation == Orientation.Horizontal) commentState.position.x
        else commentState.position.y

    fun isSameValue(a: Int, b: Int) = a == b

    /**
     * NaN sorts below every number, and two NaNs count as equal. For example, compareDoubles(NaN,
     * 2.0) fails all three comparisons, finds b is not NaN and returns -1.
     */
    fun compareDoubles(a: Double, b: Double) = when {
        a < b -> {
            -1
        }
        a > b -> {
            1
        }
        // Because -0.0 == 0.0 is true, this case returns 0 for those two values.
        a == b -> {
            0
        }
        !b.isNaN() -> {
            -1
        }
        !a.isNaN() -> {
            1
        }
        else -> {
            0
        }
    }

    /**
     * True when a positive position goes with enabled, or a non-positive position goes with
     * disabled. A NaN position counts as non-positive.
     */
    fun isAlignedCorrectly(commentState: CommentState): Boolean {
        val isEnabled = commentState.config.isEnabled
        return getFontSize(commentState) > 0.0f && isEnabled || !(getFontSize(commentState) > 0.0f) && !isEnabled
    }
}
