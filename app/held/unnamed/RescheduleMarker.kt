package unnamed

import androidx.work.impl.WorkDatabase

public class RescheduleMarker(
    public val database: WorkDatabase
) {

    public fun setRescheduleNeeded() {
        // Stores a value of 1L under the reschedule_needed key.
        return database.preferenceDao().insertPreference(
            PreferenceEntity("reschedule_needed", 1L)
        )
    }
}
