package unnamed

import kotlin.jvm.functions.Function1

// Clamps the delta so that the current value stays within 0..maxValue, then applies it.
internal class DragDeltaHandler2 constructor(private val state: DragStateHolder) : Function1<Float, Float> {
	override fun invoke(p1: Float): Float {
		var delta: Float = p1
		val newValue: Float = state.currentValue.a() + delta
		val maxValue = state.maxValue
		val currentValue = state.currentValue
		if (newValue > maxValue.a()) {
			// Example: current 8, max 10, delta 5 gives newValue 13, so delta becomes 2.
			delta = maxValue.a() - currentValue.a()
		} else if (newValue < 0.0f) {
			// Delta becomes exactly minus the current value, so the value lands on 0.
			delta = -currentValue.a()
		}
		currentValue.w(currentValue.a() + delta)
		// Returns the clamped delta, which the caller sees as the amount actually applied.
		return delta
	}

}
