/*
 * A Runnable that picks one of two actions by opType. Zero re-queries purchase history, and any
 * other value scrolls a chip's horizontal scroll view.
 */
package unnamed

import android.widget.HorizontalScrollView
import com.google.android.material.chip.Chip

class ViewActionRunnable(
    private val opType: Int,
    private val originView: Any,
    private val runnable: Any
) : Runnable {
    override fun run() {
        when (opType) {
            0 -> {
                // Each cast throws ClassCastException if the arguments don't match the chosen
                // opType.
                originView as PurchaseHistoryController
                runnable as Runnable
                // Passes a new ArrayList copy, so the query gets a snapshot rather than the
                // controller's own list.
                originView.queryPurchaseHistory(ArrayList(originView.purchases), runnable)
            }
            else -> {
                originView as Chip
                runnable as HorizontalScrollView
                // This centers the chip. With left 300, chip width 100 and scroll width 500, it
                // scrolls to 300 - (500 - 100) / 2 = 100.
                runnable.smoothScrollTo((originView.left - (runnable.width - originView.width) / 2), 0)
            }
        }
    }
}
