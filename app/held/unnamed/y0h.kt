/*
 * Implements WorkStopper by wrapping each call's arguments with the processor in a p3f or y5f,
 * then passing that object to the task executor's d instead of calling the processor directly.
 */
package unnamed

import androidx.work.WorkerParameters

class y0h(
    private val processor: xoc,
    private val workTaskExecutor: qgf,
) : WorkStopper {

    public override fun c(workSpecId: ItemIdHolder, runtimeExtras: WorkerParameters.RuntimeExtras?) {
        workTaskExecutor.d(
            p3f(
                processor,
                workSpecId,
                runtimeExtras,
            )
        )
    }

    public override fun stopWorkInternal(workSpecId: ItemIdHolder, reason: Int) {
        workTaskExecutor.d(
            y5f(processor, workSpecId, false, reason),
        )
    }
}
