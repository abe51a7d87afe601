/*
 * Animates a layout node's size toward the size its child settles on. In the lookahead pass,
 * resolve records the incoming constraints and the measured size. In the main pass it measures the
 * child with those recorded constraints and animates the reported size from its current value
 * toward the lookahead size, falling back to the measured size. lookaheadSize, targetConstraints
 * and hasTarget carry data from the lookahead pass to the main pass, so the lookahead pass must
 * run first for them to apply. onDetach clears the animation in animData, and the next main pass
 * recreates it.
 */
package unnamed

import androidx.compose.animation.k

class AnimatedSizeModifier(
    animationSpec: SizeSpec,
    var alignment: Alignment,
    var onSizeChanged: ((SizeValue, SizeValue) -> Unit)?
) : IntrinsicSizeModifier() {
    var animationSpec: FiniteAnimationSpec<SizeValue> = animationSpec

    /**
     * Holds k.a_4 until a lookahead pass has measured; resolve treats that value as meaning there
     * is no lookahead size yet.
     */
    var lookaheadSize: Long = k.a_4

    var targetConstraints: Long =
        ConstraintsHelper.create(0, 0, 15)
    var hasTarget = false
    val animData: MutableState<AnimData?> = SnapshotStates.mutableStateOf(null, StructuralPolicy.INSTANCE)

    override fun onReset() {
        lookaheadSize = k.a_4
        hasTarget = false
    }

    override fun onDetach() {
        animData.value = null
    }

    override fun MeasureScope.resolve(
        measurable: Measure,
        constraints: Long
    ): MeasureResult {
        val placeable: LayoutPlaceable
        if (isLookingAhead) {
            updateTargetConstraints(constraints)
            placeable = measurable.measure(constraints)
        } else {
            // Once a lookahead pass has stored constraints, the child is measured with them, so it
            // takes its final size at once while only the reported box animates.
            placeable = measurable.measure(if (hasTarget) targetConstraints else constraints)
        }

        val size = SizeKt.of(placeable.width, placeable.height)
        val targetSize: Long
        if (isLookingAhead) {
            lookaheadSize = size
            targetSize = size
        } else {
            // Animate towards the lookahead size when known, otherwise towards the measured size
            val currentSize =
                if (!SizeValue.areEqual(lookaheadSize, k.a_4)) {
                    lookaheadSize
                } else size

            var data: AnimData? = animData.value
            if (data != null) {
                val anim = data.anim
                // restart is true only when the animation has stopped at a value other than
                // currentSize.
                val restart = !(SizeValue.areEqual(currentSize, anim.currentValue().packed) || anim.isRunning())
                // A new target or a stalled animation launches AnimateToTargetSize; an animation
                // already heading to currentSize is left running.
                if (!SizeValue.areEqual(currentSize, (anim.targetValueState.value as SizeValue).packed) || restart) {
                    data.updateStartSize(anim.currentValue().packed)
                    CoroutineLaunch.launch(
                        coroutineScope,
                        null,
                        null,
                        AnimateToTargetSize(data, currentSize, this@AnimatedSizeModifier, null),
                        3
                    )
                }
            } else {
                // The first main pass starts the animation at currentSize, so nothing animates
                // until the size later changes.
                val anim = Animatable2<SizeValue, FloatVector2D>(
                    SizeValue(currentSize),
                    VectorConverters.intSizeConverter,
                    SizeValue(SizeKt.of(1, 1)),
                    8
                )
                data = AnimData(anim, currentSize)
            }
            animData.value = data
            // The animated value is clamped to the incoming constraints, so the reported size
            // never breaks them, even mid-animation.
            targetSize = ConstraintsHelper.constrain(constraints, data.anim.currentValue().packed)
        }
        // Width and height are packed into the upper and lower 32 bits
        val width = (targetSize shr 32).toInt()
        val height = (targetSize and 0xffffffffL).toInt()
        // The child keeps its own measured size; alignment positions it inside the animated width
        // and height.
        return MeasureScope.layout(this, width, height) { scope ->
            val position = alignment.align(
                size,
                SizeKt.of(width, height),
                layoutDirection
            )
            LayoutPlaceable.PlacementScope.place(
                scope as LayoutPlaceable.PlacementScope,
                placeable,
                position
            )
            Unit
        }
    }

    fun updateTargetConstraints(l: Long) {
        targetConstraints = l
        hasTarget = true
    }

    class AnimData(
        val anim: Animatable2<SizeValue, FloatVector2D>,
        var startSize: Long
    ) {

        fun updateStartSize(size: Long) {
            startSize = size
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AnimData) {
                return false
            }
            if (anim != other.anim) {
                return false
            }
            // Sizes are compared with SizeValue.areEqual on the packed value, and hashCode mixes
            // the same two fields.
            if (!SizeValue.areEqual(startSize, other.startSize)) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return startSize.hashCode() + anim.hashCode() * 31
        }

        override fun toString(): String {
            return "AnimData(anim=" + anim + ", startSize=" + SizeValue.format(startSize) + ")"
        }
    }
}
