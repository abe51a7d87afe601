/*
 * Runnable that asks the work processor to start the work for the captured token and extras.
 */
package unnamed

import androidx.work.WorkerParameters

class WorkStartTask(
    val processor: WorkProcessor,
    val startStopToken: WorkToken,
    val runtimeExtras: WorkerParameters.a?
) : Runnable {
    override fun run() {
        processor.startWork(startStopToken, runtimeExtras)
    }
}
