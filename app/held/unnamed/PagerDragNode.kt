/*
 * Builds a pointer-input modifier for gestures and draws a highlight path for the bodySize entry
 * keyed by hoverIconSize. The init block backs a coordinates source with this node and feeds it to
 * a scroll/drag detector and a pointer source. Those two feed a gesture coroutine, and the
 * modifier also carries a text hover icon. updateScale stores each new layout result in
 * layoutState, and drawContent reads it to build the path, so nothing is drawn until a layout has
 * been supplied.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class PagerDragNode(
    val hoverIconSize: Long,
    val bodySize: SelectionRegistry,
    val pagesSize: Long,
) : ThreeStepCallback {

    /**
     * Starts empty and is replaced by a copy in updateScale, never changed in place.
     */
    var layoutState = LayoutState.Empty

    val modifier: Modifier

    init {
        val coordinatesSource = LayoutCoordinatesSource(this)
        val scrollDragDetector = ScrollDragDetector(hoverIconSize, bodySize, coordinatesSource)
        val pointerSource = PointerSource(hoverIconSize, bodySize, coordinatesSource)
        val selectionGestureInputCoroutine = SelectionGestureInputCoroutine(pointerSource, scrollDragDetector, null)
        modifier = SuspendPointerInputElement(
            pointerSource,
            scrollDragDetector,
            pointerInputHandler = selectionGestureInputCoroutine
        ).withHoverIcon(textHoverIcon)
    }

    override fun onPrepare() {
        val coordinatesProvider = { layoutState.constraints }
        val scaleProvider = { layoutState.scale }
        // Subscribes to bodySize when the prepare step runs; onStart and onFinish do nothing.
        bodySize.subscribe()
    }

    override fun onStart() {
    }

    override fun onFinish() {
    }

    fun drawContent(drawHelper: DrawScope) {
        // If the current events have no entry for this key, nothing is drawn.
        val state = bodySize.getEvents()[hoverIconSize] ?: return
        var isDragDirection = state.start.offset
        var endValue = state.end.offset
        // Crossed handles mean start lies after end, so the offsets are swapped; for example,
        // start 9 and end 4 become the range 4..9.
        if (state.handlesCrossed) {
            isDragDirection = state.end.offset
            endValue = state.start.offset
        }
        // Equal offsets give an empty range, so nothing is drawn.
        if (isDragDirection == endValue) return
        // Negative offsets are clamped to 0; for example, -3..5 becomes 0..5.
        isDragDirection = isDragDirection.coerceAtLeast(0)
        endValue = endValue.coerceAtLeast(0)
        val verticalMargin = layoutState.scale?.getPathForRange(isDragDirection, endValue) ?: return
        val scaffholdLayoutParams = layoutState.scale
        // If there is no layout, the overflow equals the checked value, or the text has no visual
        // overflow, the path is drawn directly with pagesSize and no clip.
        if (scaffholdLayoutParams == null || PagerDecorationHandler.isSameInt(
                scaffholdLayoutParams.input.overflow,
                3
            ) || !scaffholdLayoutParams.hasVisualOverflow()
        ) {
            drawHelper.drawPath(verticalMargin, pagesSize)
            return
        }
        // clip the path to the drawing bounds
        val verticalPadding = drawHelper.size.width
        val horizontalPadding = drawHelper.size.height
        val canvas = drawHelper.drawContext
        val previousSize = canvas.size
        // The canvas state is saved here and restored in finally, so the clip does not carry into
        // later drawing even if drawPath throws.
        canvas.canvas.save()
        try {
            canvas.transform.clipRect(0f, 0f, verticalPadding, horizontalPadding, 1)
            drawHelper.drawPath(verticalMargin, pagesSize)
        } finally {
            restoreDrawContext(canvas, previousSize)
        }
    }

    fun updateScale(scale: LayoutResult) {
        val current = layoutState.scale
        // If the text differs between the old and new layout, bodySize is told the selectable
        // changed. The first layout sends no notice.
        if (current != null && current.input.text != scale.input.text) {
            bodySize.notifySelectableChange()
        }
        layoutState = layoutState.copy(scale = scale)
    }
}
