/*
 * Draws ripples through a RippleHostView borrowed from a container on the given ViewGroup.
 * addRipple creates that container on first use, acquires a host view for this node, starts the
 * ripple with the size and radius recorded by the latest draw, and stores the host view in state.
 * draw paints the content, then the state layer, then the host view if one is present. dismiss
 * clears the host view, and onStart and onFinish release this node back to the container.
 */
package unnamed

import android.view.ViewGroup

@NodeMarker
class AndroidRippleNode(
    bounded: Boolean,
    radius: Float,
    color: ObservedValue<ColorValue>,
    rippleAlpha: ObservedValue<RippleAlpha>,
    view: ViewGroup
) : AbstractEventHandler(bounded, rippleAlpha), ThreeStepCallback, Dismissible {
    var rippleContainer: ChildPoolLayout? = null
    val bounded = bounded
    val radius = radius
    val color: ValueProvider5<ColorValue> = color
    val rippleAlpha: ValueProvider5<RippleAlpha> = rippleAlpha
    val view = view
    /**
     * Held in state so that draw, which reads it, sees host views set by addRipple or cleared by
     * dismiss.
     */
    val rippleHostView: MutableState<RippleHostView?> = mutableStateOf<RippleHostView?>(value = null, policy = StructuralEquality)
    val invalidateTick: MutableState<Boolean> = mutableStateOf(value = true, policy = StructuralEquality)
    var rippleSize: Long = 0L
    /**
     * Stays -1, and rippleSize stays 0, until the first draw; addRipple passes whatever values are
     * current at that point.
     */
    var rippleRadius: Int = -1
    val onInvalidateRipple: Invalidatable = Invalidatable(this)

    override fun dismiss()  {
        rippleHostView.value = null
    }

    override fun draw(scope: Dismissible3) {
        rippleSize = scope.size
        val radius = this.radius
        // A NaN radius means the radius is derived from bounded and the drawn size; otherwise the
        // given radius is rounded to pixels.
        rippleRadius = if (radius.isNaN()) {
            MathUtils.roundToInt(RippleRadius.endRadius(scope, bounded, scope.size))
        } else {
            scope.roundToPx(radius)
        }
        val color = this.color.value.value
        val alpha = this.rippleAlpha.value.alpha
        scope.drawContent()
        val stateLayerRadius: Float = if (radius.isNaN()) {
            RippleRadius.endRadius(scope, isBounded, scope.size)
        } else {
            scope.toPx(radius)
        }
        stateLayer.drawStateLayer(stateLayerRadius, color, scope)
        val canvas = scope.drawContext.canvas
        // read so that invalidations trigger a redraw
        invalidateTick.value
        val hostView = rippleHostView.value
        if (hostView != null) {
            hostView.setRippleProperties(scope.size, alpha, color)
            hostView.draw(CanvasUtils.nativeCanvas(canvas))
        }
    }

    override fun onPrepare() {
    }

    override fun onStart() {
        rippleContainer?.release(this)
    }

    override fun onFinish() {
        rippleContainer?.release(this)
    }

    override fun addRipple(interaction: TimeoutOutcome.Started)  {
        var container = this.rippleContainer

        if (container == null) {
            container = RippleContainers.create(view)
            this.rippleContainer = container
        }

        val hostView = container.acquire(this)
        hostView.addRipple(interaction, bounded, rippleSize, rippleRadius, this.color.value.value, this.rippleAlpha.value.alpha, this.onInvalidateRipple)

        rippleHostView.value = hostView
    }

    override fun removeRipple(interaction: TimeoutOutcome.Started)  {
        this.rippleHostView.value?.removeRipple()
    }
}
