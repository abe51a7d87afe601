/*
 * Keeps one RippleAnimation per interaction in a map and draws each one as a circle. addRipple
 * signals every ripple already present, stores a new animation under the interaction and launches
 * a coroutine that runs it and then drops the entry, while removeRipple only signals the matching
 * entry. drawRipples fills in a missing radius, origin or center from the draw size on first draw,
 * then derives radius, position and alpha from the animation's state values. onReset empties the
 * map.
 */
package unnamed

import kotlin.math.max
import androidx.compose.ui.graphics.drawscope.DrawScope

class CommonRippleNode(
    interactionSource: InteractionSource,
    bounded: Boolean,
    radius: Float,
    color: ResolvedColorProvider,
    rippleAlpha: RippleAlpha
) : RippleNode(interactionSource, bounded, radius, color, rippleAlpha) {
    /**
     * An entry lives from addRipple until its animate coroutine ends, whether it finishes normally
     * or is cancelled.
     */
    val ripples = MutableScatterMap<ConsentOutcome.TimeoutOutcome, RippleAnimation>()

    override fun onReset() {
        ripples.clear()
    }

    override fun addRipple(interaction: ConsentOutcome.TimeoutOutcome, time: Long, radius: Float) {
        ripples.forEachValue { rippleAnimation ->
            rippleAnimation.visible.value = true
            rippleAnimation.animatable.trySend(Unit)
        }

        // Unbounded ripples get a null origin here, so drawRipples later places them at the draw
        // center.
        val offset = if (bounded) Offset(interaction.timeoutMillis) else null

        RippleAnimation(
            origin = offset,
            radius = radius,
            bounded = bounded
        ).also { ripple ->
            ripples[interaction] = ripple
            // launch returns at once; the finally block runs on completion or cancellation, so the
            // entry is removed and showDialogIfNeeded is called again either way.
            coroutineScope.launch {
                try {
                    ripple.animate()
                } finally {
                    ripples.remove(interaction)
                    showDialogIfNeeded(this@CommonRippleNode)
                }
            }
        }
        // Runs once per add, besides the call made after each removal.
        showDialogIfNeeded(this)
    }

    override fun drawRipples(drawScope: DrawScope) {
        // A pressed alpha of zero skips all drawing; the map is left as it is.
        val alpha = rippleAlpha().pressedAlpha
        if (alpha == 0f) return

        ripples.forEachValue { rippleAnimation ->
            val baseColor = color.getColor().copy(alpha = alpha)

            if (rippleAnimation.radius == null) {
                // Example: a 200 by 100 node gives a starting radius of 200 * 0.3 = 60.
                rippleAnimation.radius = max(drawScope.size.width, drawScope.size.height) * 0.3f
            }

            if (rippleAnimation.origin == null) {
                rippleAnimation.origin = drawScope.center
            }

            // fadeState moves the drawn center from origin toward this midpoint of the node.
            if (rippleAnimation.center == null) {
                rippleAnimation.center = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f)
            }

            // A visible, unfinished ripple draws at full strength; otherwise its alphaState scales
            // the colour.
            val animationAlpha = if (rippleAnimation.visible.value && !rippleAnimation.finished.value) {
                1f
            } else {
                rippleAnimation.alphaState.value
            }

            val rippleRadius = rippleAnimation.radius!!
            val radius = MathUtils.lerp(rippleRadius, rippleAnimation.maxRadius, rippleAnimation.radiusState.value)
            val origin = rippleAnimation.origin!!
            val center = rippleAnimation.center!!
            val fade = rippleAnimation.fadeState.value
            val x = MathUtils.lerp(origin.x, center.x, fade)
            val y = MathUtils.lerp(origin.y, center.y, fade)

            // Example: pressedAlpha 0.2 with an animation alpha of 0.5 draws at 0.1.
            val adjustedAlpha = baseColor.copy(alpha = baseColor.alpha * animationAlpha)

            if (rippleAnimation.bounded) {
                // Bounded ripples are clipped to the node's size while drawing.
                val width = drawScope.size.width
                val height = drawScope.size.height
                val drawContext = drawScope.drawContext
                // The size is saved before clipping and handed to restoreCanvas in finally, so the
                // save is undone even if drawCircle throws.
                val previousSize = drawContext.size
                drawContext.canvas.save()
                try {
                    // The clip runs from 0,0 to the node's width and height, so the circle cannot
                    // paint outside the node.
                    drawContext.transform.clipRect(0f, 0f, width, height, 1)
                    drawScope.drawCircle(
                        color = adjustedAlpha,
                        radius = radius,
                        center = Offset(x, y)
                    )
                } finally {
                    restoreCanvas(drawContext, previousSize)
                }
            } else {
                // No clip here, so an unbounded circle may extend past the node's edges.
                drawScope.drawCircle(
                    color = adjustedAlpha,
                    radius = radius,
                    center = Offset(x, y)
                )
            }
        }
    }

    /**
     * Does nothing for an unknown interaction; the entry itself is removed only by the coroutine
     * started in addRipple.
     */
    override fun removeRipple(interaction: ConsentOutcome.TimeoutOutcome) {
        ripples[interaction]?.let { rippleAnimation ->
            rippleAnimation.visible.value = true
            rippleAnimation.animatable.trySend(Unit)
        }
    }
}
