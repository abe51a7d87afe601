package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs

/**
 * scrollBy keeps fractionState within 0..offsetPx. A value of 0 or less counts as expanded.
 */
class CollapsingHeaderState(initialOffset: Float = 800f, initialFraction: Float = 0f) {

    val offsetPx = mutableFloatStateOf(initialOffset)

    val fractionState = mutableFloatStateOf(initialFraction)

    val isFlinging = mutableStateOf(false, StructuralEquality)
    val isExpanded = derivedStateOf { fractionState.floatValue <= 0.0f }
    val expandProgress = derivedStateOf { 1.0f - fractionState.floatValue }
    val animatedOffset = derivedStateOf {fractionState.floatValue * offsetPx.floatValue }
    val animatedFraction = mutableFloatStateOf(0.0f)
    val maxOffset = derivedStateOf { offsetPx.floatValue }
    val overscrollActive = mutableStateOf(false, StructuralEquality)

    @Composable
    fun Content() {

        // Only while expanded does the animation end write back to fractionState; otherwise
        // ImmediateSpec(0) is used and the end is ignored.
        val finishedListener: (Float) -> Unit = if (isExpanded.value) {
            ::overrideFraction
        } else {
            {}
        }

        val spec = if (isExpanded.value) {
            AnimationSpecs.defaultSpec()
        } else {
            ImmediateSpec<Float>(0)
        }


        animatedFraction.floatValue = FloatAnimations.animate(
            animatedOffset.value,
            spec,
            "collapsing animation",
            finishedListener,
        ).value

    }

    private fun overrideFraction(fraction: Float) {
        fractionState.floatValue = offsetPx.floatValue * fraction
    }

    /**
     * A missing or failing TopPaddingProvider lookup gives 0 padding. This is computed once per
     * instance.
     */
    private val topPaddingPx: Int = run {
        val provider = (try {
            ServiceLookup.get(TopPaddingProvider::class.java)
        } catch (_: Exception) {
            null
        }) as TopPaddingProvider?
        if (provider != null) provider.source.topPadding() else 0
    }

    /**
     * Applies only when expandProgress is exactly 0. It takes the low 32 bits of the packed value;
     * for example, 2000 minus padding 100 and 54dp at 150px gives 1750.
     */
    fun updateOffset(offsetPx: Long, density: DensityConverter) {
        if (expandProgress.value == 0f){
            val bottom = density.roundDpToPx(54)
            this.offsetPx.floatValue = (offsetPx and 4294967295).toInt().toFloat() - (topPaddingPx + bottom)
        }
    }


    // Nested scroll handler

    inner class NestedScrollHandler : ScrollFlingHandler {
        override fun scrollDeltaAxis(source: Int, available: CanvasUtils): CanvasUtils {
            // Pre-scroll takes only negative deltas, and post-scroll takes only positive
            // leftovers.
            val delta = sjb.f(available).takeIf { it < 0f } ?: return 0L
            return scrollBy(delta)
        }

        override fun consumeScrollDelta(source: Int, consumed: CanvasUtils, available: CanvasUtils): CanvasUtils {
            val delta = sjb.f(available).takeIf { it > 0f } ?: return 0L
            return scrollBy(delta)
        }

        /**
         * Fling velocity is never consumed; these only flag whether a fling is running.
         */
        override suspend fun flingPreFling(available: VelocityValue): VelocityValue {
            isFlinging.value = true
            return VelocityValue(0L)
        }

        override suspend fun flingPostFling(consumed: VelocityValue, available: VelocityValue): VelocityValue {
            isFlinging.value = false
            return VelocityValue(0L)
        }

        fun scrollBy(delta: Float): CanvasUtils {
            // Deltas under 0.001 are ignored. The return value is the y actually consumed:
            // fraction 100, delta -50 and offset 120 clamp to 120, returning -20.
            if (abs(delta) < 0.001) return 0L
            val prevFraction = fractionState.floatValue
            fractionState.floatValue = (prevFraction - delta).coerceIn(0.0f, offsetPx.floatValue)
            return CanvasUtils2.packFloats(0f, prevFraction - fractionState.floatValue)
        }
    }

    val nestedScrollHandler = NestedScrollHandler()
    val isOverscrollActive: Boolean get() = overscrollActive.value

    companion object {
        /**
         * Saves and restores the offset and the fraction.
         */
        val Saver = bod(
            { state: CollapsingHeaderState ->
                listOf(
                    state.offsetPx.floatValue,
                    state.fractionState.floatValue
                )
            },
            { saved: List<Float> ->
                CollapsingHeaderState(
                    initialOffset = saved[0],
                    initialFraction = saved[1]
                )
            }
        )
    }
}
