/*
 * Implementers supply only the two-argument startWork and stopWorkInternal. The default methods
 * feed into those two.
 */
package unnamed

import androidx.work.WorkInfo
import androidx.work.WorkerParameters

public interface WorkStopper {
    public fun startWork(workSpecId: ItemIdHolder) {
        startWork(workSpecId, null)
    }

    public fun startWork(workSpecId: ItemIdHolder, runtimeExtras: WorkerParameters.RuntimeExtras?)

    public fun stopWork(workSpecId: ItemIdHolder) {
        // A stop without a given reason is sent through with WorkInfo.STOP_REASON_UNKNOWN.
        stopWorkInternal(workSpecId, WorkInfo.STOP_REASON_UNKNOWN)
    }

    public fun stopWorkWithReason(workSpecId: ItemIdHolder, reason: Int) {
        stopWorkInternal(workSpecId, reason)
    }

    public fun stopWorkInternal(workSpecId: ItemIdHolder, reason: Int)
}
