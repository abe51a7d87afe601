/*
 * Holds a default index and a SimpleDateFormat that TimeFormatFactory builds on first access.
 */
package unnamed

import java.text.SimpleDateFormat

object TimeFormatConstants {
    const val DEFAULT_INDEX = 0
    val FORMATTER: SimpleDateFormat by lazy(TimeFormatFactory)
}
