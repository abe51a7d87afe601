package unnamed

import androidx.work.Logger as LoggerFactory

object StorageNotLowLog {
    @JvmField
    val initialValue = 0

    init {
        // This runs once, on first access to the object.
        LoggerFactory.tagWithPrefix("StorageNotLowTracker")
    }
}
