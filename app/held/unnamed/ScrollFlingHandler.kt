package unnamed

/**
 * Each default method consumes nothing, returning zero, so implementers override only the stages
 * they need.
 */
interface ScrollFlingHandler {

	suspend fun flingPreFling(velocity: Long): VelocityValue {
		return VelocityValue(0L)
	}

	fun scrollDeltaAxis(axis: Int, delta: Long): Long {
		return 0L
	}

	fun consumeScrollDelta(axis: Int, delta: Long, available: Long): Long {
		return 0L
	}

	suspend fun flingPostFling(consumed: Long, available: Long): VelocityValue {
		return VelocityValue(0L)
	}
}
