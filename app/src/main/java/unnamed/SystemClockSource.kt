package unnamed

import java.time.Clock

import kotlinx.datetime.toKotlinInstant

public class SystemClockSource : StateHolder4 {
    /**
     * Reads a fresh UTC instant on every access; nothing is cached.
     */
    override val provider: TimestampMilliseconds
        get() = Clock.systemUTC().instant().toKotlinInstant().let { i ->
            // saturates to Long.MIN_VALUE / Long.MAX_VALUE when out of range
            val epochMillis = i.toEpochMilliseconds()
            TimestampMilliseconds(epochMillis)
        }
}
