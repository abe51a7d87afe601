/*
 * Receives a WorkManager WorkSpec together with its current constraints state.
 */
package unnamed

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.WorkSpec

interface ConstraintsCallback {
    fun accept(workSpec: WorkSpec, constraintsState: ConstraintsState)
}
