/*
 * Registers the host fragment's global-layout and scroll-changed listeners on the layout's view
 * tree observer, then calls onReady.
 */
package unnamed

import android.widget.FrameLayout

class LayoutListenerRegistration(
    val host: AdsFragment,
    val layout: FrameLayout,
    val onReady: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val vto = layout.getViewTreeObserver()
        // If no observer is returned, registration is skipped, but onReady still runs.
        if (vto != null) {
            vto.addOnGlobalLayoutListener(host.globalLayoutListener)
        }

        val vts = layout.getViewTreeObserver()
        if (vts != null) {
            vts.addOnScrollChangedListener(host.scrollChangedListener)
        }

        onReady()
    }
}
