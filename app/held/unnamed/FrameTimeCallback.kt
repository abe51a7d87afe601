/*
 * Frame callback that turns a frame time into a play time and passes it to scope.h.
 */
package unnamed

import kotlin.math.roundToLong

class FrameTimeCallback(private val scope: g1g<Any>, private val scale: Float) : (Long) -> Unit {
	override fun invoke(toLong: Long) {
		if (scope.g()) return@invoke
		if (scope.g.q() == Long.MIN_VALUE) {
			scope.g.A(toLong)
			scope.a_4.a.value = true
		}
		var playTimeNanos = toLong - scope.g.q()
		val scale = scale
		// Example: 500 elapsed with scale 2f gives 250. With scale 0 the value is not divided, and
		// h gets true.
		if (scale != 0f) {
			playTimeNanos = (playTimeNanos / scale.toDouble()).roundToLong()
		}
		if (scope.b == null) {
			scope.f.A(playTimeNanos)
		}
		scope.h(playTimeNanos, scale == 0f)
	}
}
