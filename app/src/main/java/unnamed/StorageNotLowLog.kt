/*
 * Holds a zero initial value; first access calls the work logger's tag builder.
 */
package unnamed

import androidx.work.Logger

object StorageNotLowLog {
    @JvmField
    val initialValue = 0

    init {
        Logger.tagWithPrefix("StorageNotLowTracker")
    }
}
