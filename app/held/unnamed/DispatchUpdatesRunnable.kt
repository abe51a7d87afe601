package unnamed

import androidx.recyclerview.widget.DiffUtil
import java.util.Collections

/**
 * Publishes a computed diff unless a newer list was submitted in the meantime.
 */
class DispatchUpdatesRunnable<T>(
    val differ: ListDiffer<T>,
    val maxScheduledGeneration: Int,
    val newList: List<T>,
    val result: DiffUtil.DiffResult
) : Runnable {
    override fun run() {
        // A mismatch means a newer list was submitted meanwhile, so this result is dropped.
        if (differ.componentVisibility == maxScheduledGeneration) {
            // Both list fields are set before dispatch, so the callbacks already see the new list.
            differ.componentName = newList
            differ.readOnlyList = Collections.unmodifiableList(newList)
            result.dispatchUpdatesTo(differ.updateCallback)
            differ.changeListener.onChanged()
        }
    }
}
