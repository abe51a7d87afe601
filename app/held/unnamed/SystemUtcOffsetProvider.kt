/*
 * Supplies the current UTC offset of the system default time zone in whole minutes.
 */
package unnamed

import java.time.Clock
import java.time.ZoneId
import kotlinx.datetime.offsetIn
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone

class SystemUtcOffsetProvider : UtcOffsetMinutesProvider {

    /**
     * Seconds are divided by 60 with integer truncation, so +19800 s gives 330 and -12600 s gives
     * -210.
     */
    override fun get(): UtcOffsetMinutes =
        UtcOffsetMinutes(
            Clock.systemUTC()
                .instant()
                .toKotlinInstant()
                .offsetIn(ZoneId.systemDefault().toKotlinTimeZone())
                .totalSeconds / 60,
        )
}
