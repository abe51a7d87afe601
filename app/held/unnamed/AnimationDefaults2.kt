/*
 * Shared animation defaults: a spacing value and a 300 ms float tween using LinearOutSlowInEasing.
 */
package unnamed

internal object AnimationDefaults2 {
    val DefaultSpacing = 16f

    val DefaultTweenSpec = tween<Float>(
        durationMillis = 300,
        easing = LinearOutSlowInEasing
    )
}
