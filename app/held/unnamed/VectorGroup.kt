/*
 * Draws a group of child drawables under one transform and an optional clip path. The 4x4 matrix
 * is rebuilt only while invalidated is set, and the clip path only while clipDirty is set. applyTo
 * saves the canvas, concatenates the matrix, intersects the clip and draws each child in list
 * order, then restores the saved count even if a child throws. insertChild gives each child
 * changeListener, so that any change in a child updates the group's shared solid color and is then
 * forwarded to onInvalidated.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class VectorGroup : ListenerHolder() {

    /**
     * Allocated on first use and reused afterwards; it is reset rather than reallocated on every
     * rebuild.
     */
    private var matrix: FloatArray? = null
    private var cachedLayer: AndroidPath? = null

    override var listener: ((ListenerHolder) -> Unit)?
        get() = onInvalidated
        set(value) {
            onInvalidated = value
        }

    private var onInvalidated: ((ListenerHolder) -> Unit)? = null

    var name: String = ""

    var invalidated: Boolean = true

    var rotation: Float = 0F

    var pivotX: Float = 0F

    var pivotY: Float = 0F

    var translationX: Float = 0F

    var translationY: Float = 0F

    var scaleX: Float = 1F

    var scaleY: Float = 1F

    val children = ArrayList<ListenerHolder>()

    var clipEnabled: Boolean = true
    private var clipColor: Long = ColorValue.Unspecified
    private var clipPathData: List<PathNode> = emptyList()
    private var clipDirty: Boolean = true

    override fun applyTo(scope: DrawScope) {
        if (invalidated) {
            val currentMatrix = matrix?.also {
                MatrixUtils.reset(it)
            } ?: FloatArray(16) { if (it % 5 == 0) 1f else 0f }.also {
                matrix = it
            }
            // Applied in this order, rotation and scale are taken about (pivotX, pivotY), and
            // translationX/Y then shift the whole group.
            MatrixUtils.translate(currentMatrix, translationX + pivotX, translationY + pivotY, 0f)
            MatrixUtils.rotate(currentMatrix, rotation)
            MatrixUtils.scale(currentMatrix, scaleX, scaleY, 1f)
            MatrixUtils.translate(currentMatrix, -pivotX, -pivotY, 0f)
            invalidated = false
        }
        if (clipDirty) {
            if (clipPathData.isNotEmpty()) {
                // The path object is created once and kept in cachedLayer, and later rebuilds
                // append into that same instance.
                val pathLayer = (cachedLayer ?: HmProvider.createDefault().also {
                    cachedLayer = it
                })
                PathArcUtils.appendPath(clipPathData, pathLayer)
            }

            clipDirty = false
        }
        val drawContext = scope.drawContext()

        // Restoring to this count in finally leaves the canvas stack as it was, even when a child
        // throws.
        val saveCount = drawContext.saveCount
        drawContext.canvas.save()
        try {
            val canvas = drawContext.canvas
            matrix?.let { canvas.concat(it) }

            val clipPath = cachedLayer
            // Both checks are needed, because cachedLayer is only created when clip path data was
            // non-empty.
            if (clipPathData.isNotEmpty() && clipPath != null) {
                canvas.clipPath(
                    path = clipPath,
                    clipOp = ClipOp.Intersect
                )
            }

            for (i in 0 until children.size) children[i].applyTo(scope)
        } finally {
            drawContext.restore(saveCount)
        }
    }

    fun insertChild(index: Int, child: ListenerHolder) {
        // An index inside the list replaces the existing child, while any index at or past the end
        // appends, so no gaps are created.
        if (index < children.size) {
            children[index] = child
        } else {
            children.add(child)
        }

        accumulateClip(child)

        child.listener = changeListener
        notifyListener()
    }

    /**
     * Keeps the group's common-color state current when a child reports a change, then passes the
     * child on to this group's own listener.
     */
    private val changeListener = { child: ListenerHolder ->
        accumulateClip(child)
        onInvalidated?.invoke(child)
    }

    /**
     * Once cleared, updateClipColor ignores every further color until clipEnabled is set true
     * again.
     */
    private fun clearClip() {
        clipEnabled = false
        clipColor = ColorValue.Unspecified
    }

    private fun updateClipColor(color: Long) {
        if (!clipEnabled) {
            return
        }

        // Example: a first red child sets clipColor, and a second red child with a different alpha
        // keeps it because only red, green and blue are compared. A blue child clears it.
        // Unspecified colors are skipped.
        if (color != ColorValue.Unspecified) {
            if (clipColor == ColorValue.Unspecified) {
                clipColor = color
            } else {
                // A difference in red, green or blue means
                // the children no longer share a single color
                val needsReset = clipColor.red != color.red ||
                        clipColor.green != color.green ||
                        clipColor.blue != color.blue

                if (needsReset) {
                    clearClip()
                }
            }
        }
    }

    private fun accumulateClip(child: ListenerHolder) {
        // Children of any other type leave the state unchanged.
        when (child) {
            is DashedLinePainter -> {
                // A non-solid brush on either end means the children have no single color; null
                // brushes are skipped.
                if (clipEnabled && child.startBrush != null) {
                    if (child.startBrush is SolidColorBrush) {
                        updateClipColor((child.startBrush as SolidColorBrush).color)
                    } else {
                        clearClip()
                    }
                }

                if (clipEnabled && child.endBrush != null) {
                    if (child.endBrush is SolidColorBrush) {
                        updateClipColor((child.endBrush as SolidColorBrush).color)
                    } else {
                        clearClip()
                    }
                }
            }

            is VectorGroup -> {
                // A nested group passes on its own common color, which may be Unspecified and is
                // then ignored. A nested group that has lost its common color clears this group's
                // as well.
                if (child.clipEnabled && clipEnabled) {
                    updateClipColor(child.clipColor)
                } else {
                    clearClip()
                }
            }
        }
    }

    /**
     * Each child is written tab-prefixed and newline-terminated, so nested groups print inside
     * their parent's line.
     */
    override fun toString(): String {
        val builder = StringBuilder("VGroup: ")
        builder.append(name)
        for (i in 0 until children.size) {
            val child = children[i]
            builder.append("\t")
            builder.append(child.toString())
            builder.append("\n")
        }
        return builder.toString()
    }
}
