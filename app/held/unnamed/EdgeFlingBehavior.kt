/*
 * Fling behavior that animates a fling toward a target offset derived from the launch velocity and
 * reports each scroll step through a callback. applyToFling calls animateFling. animateFling
 * switches to overscrollConfig's context, asks decayAnimation for the target and passes both to
 * performFling. performFling chooses one of two animations and returns the resulting FlingState.
 */
package unnamed

import androidx.compose.foundation.gestures.i
import kotlin.math.abs
import kotlinx.coroutines.withContext
import androidx.annotation.Keep

@Keep
public class EdgeFlingBehavior(
    decayAnimation: PagerSnapOffsetCalculator,
    public val animationSpec: ValueProvider4<Float>,
    public val velocityAnimation: Mapper<Float>
) : FlingPerformer {
    public val decayAnimation: SnapOffsetCalculator = decayAnimation
    public val overscrollConfig: i.b = i.c

    override suspend fun ScrollingLogic.FlingDispatch.DeltaScope.applyToFling(
        initialVelocity: Float,
        performScroll: (Float) -> Unit
    ): Float {
        // A final value of exactly 0 returns 0 without reading the converter. Any other value
        // returns the converter's current value.
        val v = animateFling(this, initialVelocity, performScroll).let { anim ->
            when {
                anim.value == 0f -> 0f
                else -> anim.converter.current()
            }
        }
        return v
    }

    /**
     * onRemaining(0f) runs only after withContext returns normally. If performFling throws, that
     * final report is skipped.
     */
    public suspend fun animateFling(
        scrollScope: ScrollingLogic.FlingDispatch.DeltaScope,
        velocity: Float,
        onRemaining: (Float) -> Unit
    ): ApproachResult<Float, FlingState<Float>> = withContext(overscrollConfig) {
        val state = performFling(
            this@EdgeFlingBehavior,
            scrollScope,
            decayAnimation.approachOffset(velocity),
            velocity,
            onRemaining
        )
        ApproachResult(state.value, state)
    }.also {
        // report that no distance remains once the fling is over
        onRemaining(0f)
    }

    /**
     * overscrollConfig is left out of equality because every instance holds i.c. hashCode mixes
     * the same three fields, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is EdgeFlingBehavior) {
            return other.velocityAnimation == velocityAnimation &&
                    other.animationSpec == animationSpec &&
                    other.decayAnimation == decayAnimation
        }

        return false
    }

    override fun hashCode(): Int {
        var result = velocityAnimation.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + decayAnimation.hashCode()
        return result
    }

    public companion object {
        @JvmStatic
        public suspend fun performFling(
            fling: EdgeFlingBehavior,
            scrollScope: ScrollDeltaScope,
            targetOffset: Float,
            initialVelocity: Float,
            onStep: (Float) -> Unit
        ): FlingState<Float> {
            // If either value is zero (including -0f), a state built from the two inputs is
            // returned and no animation runs.
            if (abs(targetOffset) == 0f || abs(initialVelocity) == 0f) {
                return flingStateOf(targetOffset, initialVelocity)
            }
            val animationSpec = fling.animationSpec
            // the decay-based animation is used when its reach covers the target offset
            val spec: FlingAnimator = when {
                // Signs are ignored here. If decayTargetOffset gives -500 for the velocity, a
                // target of 300 or -300 picks ValueAnimationSpec, while a target of -800 picks
                // FloatSpecConverter over velocityAnimation.
                abs(decayTargetOffset(initialVelocity, animationSpec)) >= abs(targetOffset) -> ValueAnimationSpec(animationSpec)
                else -> FloatSpecConverter(fling.velocityAnimation)
            }
            return spec.animate(scrollScope, targetOffset, initialVelocity, onStep).converter
        }
    }
}
