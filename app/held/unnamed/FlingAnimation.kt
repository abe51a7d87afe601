/*
 * Runs fling animations on a state and returns the distance left unconsumed with the state. The
 * bounded variant also clamps the ending velocity against the starting one.
 */
package unnamed

@JvmField
val durationMillis: Float = 400f

suspend fun animateFling(
    scope: urd,
    distance: Float,
    state: sq,
    decaySpec: tk4,
    onAnimationStep: wie.b,
): Any {
    val consumed = r1d()
    val hasVelocity = (state.d() as Number).toFloat() != 0f
    xbf.d(state, decaySpec, hasVelocity, bje(distance, consumed, scope, onAnimationStep))
    // Whatever the step callback did not consume is returned. For example, a distance of 100 with
    // 60 consumed leaves 40.
    val remaining = distance - consumed.a
    return nq(remaining, state)
}

suspend fun animateFlingBounded(
    scope: urd,
    targetOffset: Float,
    cancelOffset: Float,
    state: sq,
    spec: qq,
    onAnimationStep: (Float) -> Unit,
): Any {
    val consumed = r1d()
    val initialVelocity = (state.d() as Number).toFloat()
    val hasVelocity = (state.d() as Number).toFloat() != 0f
    xbf.e(state, targetOffset, spec, hasVelocity, dje(cancelOffset, consumed, scope, onAnimationStep))
    val clampedVelocity = clampFlingDelta((state.d() as Number).toFloat(), initialVelocity)
    val remaining = targetOffset - consumed.a
    val newState = x41.b(state, 0.0f, clampedVelocity, 29)
    return nq(remaining, newState)
}

fun clampFlingDelta(currentVelocity: Float, initialVelocity: Float): Float {
    // A zero starting velocity always yields 0. Otherwise, the sign of the starting velocity picks
    // which clamp applies.
    if (initialVelocity == 0f) return 0f

    return when {
        initialVelocity > 0f -> kotlin.ranges.f.d(currentVelocity, initialVelocity)
        else                 -> kotlin.ranges.f.a(currentVelocity, initialVelocity)
    }
}
