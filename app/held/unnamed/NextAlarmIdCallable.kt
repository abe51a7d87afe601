/*
 * Hands out alarm ids from a counter kept in the work database's preference table, returning the
 * stored value and saving its successor.
 */
package unnamed

import java.util.concurrent.Callable

class NextAlarmIdCallable(private val owner: WorkManagerHolder) : Callable<Int> {
    override fun call(): Int {
        val workDatabase = owner.workDatabase
        val longValue = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id")
        // A missing preference starts the sequence at 0.
        val value = if (longValue != null) longValue.toInt() else 0
        // Wraps around to 0 instead of overflowing
        val nextValue = if (value != Int.MAX_VALUE) value + 1 else 0
        workDatabase.preferenceDao().insertPreference(PreferenceEntity("next_alarm_manager_id", nextValue.toLong()))
        return value
    }
}
