/*
 * Base for filters over WorkManager constraint trackers: subclasses count items, test WorkSpec
 * support and match tracked values.
 */
package unnamed

import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

abstract class TrackedItemFilter<T>(val tracker: ConstraintTracker<T>) {
    abstract fun getCount(): Int

    abstract fun isSupported(workSpec: WorkSpec): Boolean

    abstract fun matches(value: T): Boolean
}
