/*
 * Drives a set of target-based animations from the frame clock. Each AnimatedProperty holds one
 * TargetBasedAnimation and exposes its current value as Compose State, and LaunchAnimation runs a
 * frame loop that turns frame time into scaled play time and pushes it into every unfinished
 * property. Retargeting a property rebuilds its animation and marks it for reset, so it restarts
 * from zero play time on the next frame. The playing flag is raised by retargeting and lowered by
 * each update, and together with isReady decides whether the frame loop stays in composition.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

class InfiniteTransition {
    val animations = mutableVectorOf<AnimatedProperty<*, *>>()
    val playing = mutableStateOf(false)

    /**
     * Long.MIN_VALUE means no frame has been seen yet; the first frame sets it, and play time is
     * measured from it.
     */
    var startTimeNanos = Long.MIN_VALUE

    /**
     * Becomes false once a frame finds every property finished; held as state so the change
     * recomposes LaunchAnimation.
     */
    private var isReady by mutableStateOf(true)

    inner class AnimatedProperty<T, V : AnimationVector>(
        initialValue: T,
        targetValue: T,
        val typeConverter: TwoWayConverter<T, V>,
        animationSpec: AnimationSpec<T>
    ) : State<T> {

        internal var isFinished: Boolean = false
        // When set, the next update takes the play time it receives as this property's new zero.
        internal var needsReset: Boolean = false
        internal var offsetTimeMs: Long = 0
        private var initialValue: T = initialValue
        private var targetValue: T = targetValue

        private val valueState: MutableState<T> = mutableStateOf(initialValue)
        private var animationSpec =
            animationSpec
        private var animation =
            TargetBasedAnimation(animationSpec, typeConverter, initialValue, targetValue)

        // Used while animations are disabled: jump to the end value and restart from zero once
        // time flows again.
        internal fun snapToTarget() {
            valueState.value = animation.targetValue
            needsReset = true
        }

        internal fun update(playTimeNanos: Long) {
            this@InfiniteTransition.playing.value = false
            if (needsReset) {
                needsReset = false
                // Example: a reset at play time 5,000,000 stores 5,000,000, so a later play time
                // of 6,000,000 samples the animation at 1,000,000 ns.
                offsetTimeMs = playTimeNanos
            }
            val playTime = playTimeNanos - offsetTimeMs
            valueState.value = animation.getValueFromNanos(playTime)
            isFinished = animation.isFinishedFromNanos(playTime)
        }

        // Swaps in a new tween and clears isFinished so the frame loop samples it again;
        // valueState keeps its last value until the next update.
        internal fun updateTargetAndInitialValue(initial: T, target: T, animSpec: TweenSpec<T>) {
            this@InfiniteTransition.playing.value = true
            this.initialValue = initial
            this.targetValue = target
            animation =
                TargetBasedAnimation(
                    animSpec,
                    typeConverter,
                    initialValue,
                    targetValue
                )
            isFinished = false
            needsReset = true
        }

        override val value: T
            get() = valueState.value
    }

    fun isPlaying(): Boolean {
        return playing.value
    }

    @Composable
    fun LaunchAnimation() {
        // Optional replacement for the frame time, read on every frame.
        val frameClock = remember { mutableStateOf<State<Long>?>(null) }

        // Once isReady is false and nothing is playing, the effect leaves composition, which
        // cancels its loop; a retarget that raises playing brings it back.
        if (isReady || isPlaying()) {
            LaunchedEffect(this) {
                var durationScale = 1f
                while (true) {
                    withInfiniteAnimationFrameNanos { frameTimeNanos ->
                        val currentTimeNanos = frameClock.value?.value ?: frameTimeNanos
                        // On the first frame, or after the duration scale changes, time restarts
                        // from this frame and every property re-zeroes its offset.
                        if (startTimeNanos == Long.MIN_VALUE ||
                            durationScale != coroutineContext.durationScale
                        ) {
                            startTimeNanos = frameTimeNanos
                            animations.forEach { it.needsReset = true }
                            durationScale = coroutineContext.durationScale
                        }
                        if (durationScale == 0f) {
                            animations.forEach { it.snapToTarget() }
                        } else {
                            // Dividing by the scale stretches or squeezes time: 200 ms elapsed at
                            // scale 2 gives 100 ms of play time.
                            val playTimeNanos =
                                ((currentTimeNanos - startTimeNanos) / durationScale).toLong()
                            var allFinished = true
                            // Finished properties are skipped; allFinished stays true only if
                            // every property is finished after this frame, so an empty list counts
                            // as finished.
                            animations.forEach {
                                if (!it.isFinished) {
                                    it.update(playTimeNanos)
                                }
                                if (!it.isFinished) {
                                    allFinished = false
                                }
                            }
                            isReady = !allFinished
                        }
                    }
                    // With animations disabled, wait until the duration scale becomes positive again.
                    if (durationScale == 0f) {
                        snapshotFlow { coroutineContext.durationScale }.first { it > 0f }
                    }
                }
            }
        }
    }
}
