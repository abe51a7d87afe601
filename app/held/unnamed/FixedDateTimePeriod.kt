/*
 * A DateTimePeriod that returns its constructor values unchanged: a() gives days, f() gives months
 * and g() gives nanoseconds.
 */
package unnamed

import kotlinx.datetime.DateTimePeriod

class FixedDateTimePeriod(
    private val months: Int,
    private val nanoseconds: Long,
    private val days: Int
) : DateTimePeriod() {
    override fun a(): Int {
        return days
    }

    override fun f(): Int {
        return months
    }

    override fun g(): Long {
        return nanoseconds
    }
}
