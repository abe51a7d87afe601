package unnamed

internal interface Animation2<T, V : yq> {
	/**
	 * Play times use nanoseconds, like getDurationNanos, which isFinishedAt compares them against.
	 */
	fun getValueFromNanos(playTimeNanos: Long): T

	fun getVelocityFromNanos(playTimeNanos: Long): V

	fun getDurationNanos(): Long

	// Returns `true` if the playTime has reached the duration, meaning the animation is finished.
	fun isFinishedAt(playTimeNanos: Long): Boolean {
		return playTimeNanos >= getDurationNanos()
	}

	val targetValue: T

	val converter: h7g<T, V>

	val isInfinite: Boolean
}
