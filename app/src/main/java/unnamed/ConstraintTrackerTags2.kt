package unnamed

import androidx.work.Logger

object ConstraintTrackerTags2 {
    const val defaultFlags = 0

    /**
     * Runs once, the first time the object is accessed.
     */
    init {
        // The tag is computed but not kept
        val tagWithPrefix: String = Logger.tagWithPrefix("ConstraintTracker")
    }
}
