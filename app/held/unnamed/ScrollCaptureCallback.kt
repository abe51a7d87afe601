/*
 * Keeps an observable flag that says whether a scroll capture is running. On request it picks one
 * semantics node and offers it as an Android ScrollCaptureTarget. startScrollCapture gathers
 * candidates and picks one by depth and height. It then wraps the choice in a
 * ScrollCaptureHandler, with this object as the listener, and passes the built target to the
 * consumer.
 */
package unnamed

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext

class ScrollCaptureCallback : ScrollCaptureHandler.Listener {
    val capturing = mutableStateOf(false, StructuralPolicy)

    override fun onCaptureStarted() {
        capturing.value = true
    }

    override fun onCaptureEnded() {
        capturing.value = false
    }

    fun isCapturing(): Boolean {
        return capturing.value
    }

    fun startScrollCapture(
        view: View,
        parent: SemanticsTree,
        dispatcher: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>
    ) {
        val candidates = ObjectVector(arrayOfNulls<CaptureCandidate>(16))
        collectCaptureCandidates(parent.createProcessor(), 0) { candidates.add(it) }
        // Deepest candidate wins, ties go to the tallest viewport
        candidates.sortWith(
            compareBy<CaptureCandidate>(
                { it.depth },
                { it.viewportBounds.bottom - it.viewportBounds.top }
            )
        )
        // The sort is ascending, so the last element is the deepest. For example, two candidates
        // at depth 3 with heights 200 and 500 select the 500 one. With no candidates, no target is
        // offered.
        val selected = candidates.lastOrNull() ?: return
        val scope = dispatcher.createCoroutineScope()
        val viewportBounds = selected.viewportBounds
        val captureHandler = ScrollCaptureHandler(selected.node, viewportBounds, scope, this)
        val layoutCoordinates = selected.coordinates
        // Clipped bounds in root coordinates, later rounded to an Android Rect for the target.
        val bounds = layoutCoordinates.findRootCoordinates().localBoundingBoxOf(layoutCoordinates, true)
        // The viewport's top-left is packed and then split, with the high 32 bits as x and the low
        // 32 bits as y.
        val topLeft = IntOffsets.pack(viewportBounds.left, viewportBounds.top)
        val target = ScrollCaptureTargets.create(
            view,
            bounds.roundToIntRect().toAndroidRect(),
            Point((topLeft shr 32).toInt(), (topLeft and 0xffffffffL).toInt()),
            captureHandler
        )
        target.setScrollBounds(viewportBounds.toAndroidRect())
        consumer.accept(target)
    }
}
