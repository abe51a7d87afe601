/*
 * One runnable serving three jobs chosen by kind: 0 resets a table sync tracker, 1 passes the
 * target to a static method of DTBMetricsProcessor, and any other value posts a follow-up task on
 * an input field. The target must have the type its kind expects, or the cast throws.
 */
package unnamed

import com.amazon.device.ads.DTBMetricsProcessor
import java.util.Arrays
import landaZo.core.view.FloatingInputEditText
import androidx.annotation.Keep

class TaskRunnable4(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val tracker = this.target as TableSyncTracker
                // Under the tracker lock, the table states are cleared and marked for sync under
                // their own lock, then any open statement is closed.
                synchronized(tracker.lock) {
                    tracker.initialized = false
                    val tableStates = tracker.tableStates
                    synchronized(tableStates) {
                        Arrays.fill(tableStates.states, false)
                        tableStates.needsSync = true
                    }
                    val h = tracker.statement
                    if (h != null) {
                        h.close()
                    }
                }
            }
            1 -> DTBMetricsProcessor.a(this.target as DTBMetricsProcessor)
            else -> {
                val editText = this.target as FloatingInputEditText
                editText.post(ViewTask(editText, 1))
            }
        }
    }
}
