package unnamed

import java.time.DayOfWeek

/**
 * All seven days in enum order, Monday first, Sunday last.
 */
@JvmField
public val daysOfWeek: List<DayOfWeek> = DayOfWeek.values().asList()

// Monday is 1, Sunday is 7
public val DayOfWeek.isoDayNumber: Int
    get() = this.ordinal + 1
