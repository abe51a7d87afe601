/*
 * Formats a shootout score as the localized pen label followed by the team A and team B scores in
 * parentheses, or as an empty string when the score is null.
 */
package unnamed

import android.content.res.Resources
import com.nornera.mobile.android.common.ui.R

/**
 * Example: teamA 4 and teamB 3 give "(" followed by the label, a space and "4-3)".
 */
fun Score?.formatShootoutScore(resources: Resources): String {
    return this?.let { score ->
        val shootoutPrefix = "(${resources.getString(R.string.generic_match_pen)} "
        "$shootoutPrefix${score.teamA}-${score.teamB})"
    } ?: ""
}
