/*
 * Keeps Compose cubic Bezier easing curves as shared constants. Each curve runs from (0,0) to
 * (1,1), shaped by two control points given as x1, y1, x2, y2. Only easeInOut is visible outside
 * the object.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing

object Easings {
    // Cubic Bezier control points of the easing curves
    private val EASE = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1f)
    private val EASE_IN = CubicBezierEasing(0f, 0f, 0.58f, 1f)
    private val EASE_OUT = CubicBezierEasing(0.42f, 0f, 1f, 1f)
    /**
     * x1 0.42 and x2 0.58 mirror each other around 0.5, with y1 0 and y2 1, so the value is
     * exactly 0.5 at half time.
     */
    val easeInOut = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)
    private val EASE_IN_QUAD = CubicBezierEasing(0.12f, 0f, 0.39f, 0f)
    private val EASE_OUT_QUAD = CubicBezierEasing(0.61f, 1f, 0.88f, 1f)
    private val EASE_IN_OUT_QUAD = CubicBezierEasing(0.37f, 0f, 0.63f, 1f)
    private val EASE_IN_CUBIC = CubicBezierEasing(0.32f, 0f, 0.67f, 0f)
    private val EASE_OUT_CUBIC = CubicBezierEasing(0.33f, 1f, 0.68f, 1f)
    private val EASE_IN_OUT_CUBIC = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)
    private val EASE_IN_QUART = CubicBezierEasing(0.64f, 0f, 0.78f, 0f)
    private val EASE_OUT_QUART = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)
    private val EASE_IN_OUT_QUART = CubicBezierEasing(0.83f, 0f, 0.17f, 1f)
    private val EASE_IN_QUINT = CubicBezierEasing(0.55f, 0f, 1f, 0.45f)
    private val EASE_OUT_QUINT = CubicBezierEasing(0f, 0.55f, 0.45f, 1f)
    private val EASE_IN_OUT_QUINT = CubicBezierEasing(0.85f, 0f, 0.15f, 1f)
    private val EASE_IN_SINE = CubicBezierEasing(0.11f, 0f, 0.5f, 0f)
    private val EASE_OUT_SINE = CubicBezierEasing(0.5f, 1f, 0.89f, 1f)
    private val EASE_IN_OUT_SINE = CubicBezierEasing(0.45f, 0f, 0.55f, 1f)
    private val EASE_IN_EXPO = CubicBezierEasing(0.5f, 0f, 0.75f, 0f)
    private val EASE_OUT_EXPO = CubicBezierEasing(0.25f, 1f, 0.5f, 1f)
    private val EASE_IN_OUT_EXPO = CubicBezierEasing(0.76f, 0f, 0.24f, 1f)
    private val EASE_IN_CIRC = CubicBezierEasing(0.7f, 0f, 0.84f, 0f)
    private val EASE_OUT_CIRC = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)
    private val EASE_IN_OUT_CIRC = CubicBezierEasing(0.87f, 0f, 0.13f, 1f)
    /**
     * A y2 below 0 makes the value dip under its start before rising to 1.
     */
    private val EASE_IN_BACK = CubicBezierEasing(0.36f, 0f, 0.66f, -0.56f)
    /**
     * A y1 above 1 lets the value overshoot its end and then settle back to 1.
     */
    private val EASE_OUT_BACK = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)
    /**
     * Both y values lie outside 0..1, so the value undershoots early and overshoots late.
     */
    private val EASE_IN_OUT_BACK = CubicBezierEasing(0.68f, -0.6f, 0.32f, 1.6f)
}
