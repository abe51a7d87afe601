/*
 * Holds one day in milliseconds, 86,400,000, computed via TimeUnit.
 */
package unnamed

import java.util.concurrent.TimeUnit

/** Time constants */
object TimeConstants {
    val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)
}
