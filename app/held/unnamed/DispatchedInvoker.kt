/*
 * Runs one of three actions chosen by kind. 0 calls a callback with an unwrapped value, 1
 * interpolates a color and size between gradient stops, and any other value launches a coroutine
 * that marks a bottom sheet controller as used.
 */
package unnamed

class DispatchedInvoker(
    val kind: Int,
    val target: Any,
    val argument: Any
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { (target as (Any?) -> Unit)(((argument as TypeUnit).value)).let {
                return Unit
            } }
            1 -> {
                val predicate = target as ValueProvider5
                val fractions = argument as Array<ColorStop>
                val value = (predicate.value as Number).toFloat()
                // With stops at fractions 0, 0.5 and 1 and a value of 0.7, index is 1, so
                // interpolation runs between stops 1 and 2 at (0.7 - 0.5) / (1 - 0.5) = 0.4.
                val index = fractions.indexOfLast { it.fraction <= value }
                val start = fractions[index]
                val end = fractions.getOrElse(index + 1) { fractions.last() }
                // When start and end are the same stop and the value equals its fraction, 0/0
                // gives NaN, which becomes 1.
                val fraction = ((value - start.fraction) / (end.fraction - start.fraction))
                    .takeUnless { it.isNaN() } ?: 1.0f
                var color = end.color
                try {
                    color = ColorMath.lerp(start.color, fraction, end.color)
                } catch (e: IllegalArgumentException) {
                    // falls back to the end color
                }
                val size = FloatMath.lerp(start.size, end.size, fraction)
                return Pair(PackedColor(color), Spacing(size))
            }
            else -> { CoroutineSupport.startAsyncWithDefaults(receiver = target as WorkScope) { (argument as BottomSheetController).markUsed() }.let {
                return Unit
            } }
        }
    }
}
