/*
 * Interprets period data from the socket feed with two bit tests on an integer status and a
 * one-to-one mapping from SocketPeriodType to StyleType.
 */
package unnamed

import com.nornera.mobile.kmm.sportsdata.sdl.feed.common.data.socket.model.SocketPeriodType

internal object PeriodTypeMapper {
    /**
     * Tests the bit with value 2, e.g. status 3 counts as both first and second half, and status 2
     * as second half only.
     */
    @JvmStatic
    fun isSecondHalf(status: Int): Boolean = status and 2 != 0

    /**
     * Tests the bit with value 1, so any odd status counts as first half.
     */
    @JvmStatic
    fun isFirstHalf(status: Int): Boolean = status and 1 != 0

    @JvmStatic
    fun toPeriodType(type: SocketPeriodType): StyleType = when (type) {
        SocketPeriodType.FIRST_HALF -> StyleType.FIRST_HALF
        SocketPeriodType.HALF_TIME -> StyleType.HALF_TIME
        SocketPeriodType.SECOND_HALF -> StyleType.SECOND_HALF
        SocketPeriodType.EXTRA_TIME_PENDING -> StyleType.EXTRA_TIME_PENDING
        SocketPeriodType.EXTRA_TIME_FIRST_HALF -> StyleType.EXTRA_TIME_FIRST_HALF
        SocketPeriodType.EXTRA_TIME_HALF_TIME -> StyleType.EXTRA_TIME_HALF_TIME
        SocketPeriodType.EXTRA_TIME_SECOND_HALF -> StyleType.EXTRA_TIME_SECOND_HALF
        SocketPeriodType.PENALTY_PENDING -> StyleType.PENALTY_PENDING
        SocketPeriodType.PENALTY -> StyleType.PENALTY
    }
}
