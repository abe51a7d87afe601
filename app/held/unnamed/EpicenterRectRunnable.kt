/*
 * Runnable that has DrawHelperImpl draw the epicenter for the captured view and rect when it runs.
 */
package unnamed

import android.graphics.Rect
import android.view.View

private class EpicenterRectRunnable(
    private val impl: DrawHelperImpl,
    private val view: View,
    private val lastInEpicenterRect: Rect
) : Runnable {
    override fun run() {
        impl.drawEpicenter(view, lastInEpicenterRect)
    }
}
