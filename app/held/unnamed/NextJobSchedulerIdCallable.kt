/*
 * Hands out job scheduler ids from a counter kept in WorkDatabase preferences under
 * "next_job_scheduler_id". Each call returns the stored value and stores the next one, starting
 * from 0 when the key is missing.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import java.util.concurrent.Callable

class NextJobSchedulerIdCallable(val holder: WorkManagerHolder, val maxValue: Int) : Callable<Int> {
    val minValue: Int = 0

    override fun call(): Int {
        val holder = this.holder
        val database: WorkDatabase = holder.workDatabase
        val storedId = database.preferenceDao().getLongValue("next_job_scheduler_id")
        var id = if (storedId != null) storedId.toInt() else 0
        // Wraps to 0 instead of overflowing Int.MAX_VALUE.
        val nextId = if (id != Int.MAX_VALUE) id + 1 else 0
        database.preferenceDao().insertPreference(PreferenceEntity("next_job_scheduler_id", nextId.toLong()))
        val minValue = this.minValue
        // With maxValue 10 and a stored 11, the call first stores 12, then stores 1 and returns 0.
        if (minValue > id || id > maxValue) {
            // Outside the allowed range: restart from the minimum.
            holder.workDatabase.preferenceDao().insertPreference(PreferenceEntity("next_job_scheduler_id", (minValue + 1).toLong()))
            id = minValue
        }
        return id
    }
}
