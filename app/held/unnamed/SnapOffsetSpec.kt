/*
 * Wraps another FloatSpec and snaps its offset to a grid of stepSize() steps anchored at the
 * negated state.scrollDistance, reusing the delegate's animation spec.
 */
package unnamed

class SnapOffsetSpec(
    val state: CommentState,
    val delegate: FloatSpec
) : FloatSpec {
    override val animationSpec: Mapper<Float> = delegate.animationSpec

    override fun computeOffset(initialValue: Float, targetValue: Float, constraintBounds: Float): Float {
        val computedOffset = delegate.computeOffset(
            initialValue = initialValue,
            targetValue = targetValue,
            constraintBounds = constraintBounds
        )
        return when {
            // When the delegate gives zero and scroll is non-zero, the result is the negated
            // scroll distance, one step further when reverseFlag is set, clamped to
            // ±constraintBounds; zero scroll gives 0.
            computedOffset == 0f -> {
                when {
                    state.scrollDistance != 0 -> {
                        (state.scrollDistance * -1f)
                            .let { scrollDistance ->
                                when {
                                    state.reverseFlag.value -> scrollDistance + state.stepSize()
                                    else -> scrollDistance
                                }
                            }.coerceIn(minimumValue = -constraintBounds, maximumValue = constraintBounds)
                    }
                    else -> 0f
                }
            }
            else -> {
                var result = state.scrollDistance * -1f

                when {
                    computedOffset > 0f -> {
                        // Steps until the offset is reached or passed, so the result can overshoot
                        // it: scrollDistance 30, step 100, offset 150 gives -30, 70, 170, so 170.
                        // Ends only for a positive stepSize.
                        while (result < computedOffset) {
                            result += state.stepSize()
                        }
                    }
                }

                when {
                    computedOffset < 0f -> {
                        while (result > computedOffset) {
                            result -= state.stepSize()
                        }
                    }
                }

                result
            }
        }
    }
}
