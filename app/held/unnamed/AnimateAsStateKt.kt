/*
 * Turns a target value into an animated State. The float and dp variants delegate to
 * animateValueAsState. Each composition sends the current target into a conflated channel, and one
 * long-lived effect animates a remembered AnimatedValue towards the newest target and then calls
 * the latest finished listener. The spec and the listener are read through updated state, so
 * changing them never restarts the effect.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * animateFloatAsState matches floatSpec by identity, so it must stay this single instance for the
 * threshold swap to happen.
 */
val floatSpec: TargetAnimationSpec<Float> = AnimationSpecFactory.createSpec(0.0f, null, 7)
val dpSpec: TargetAnimationSpec<Dp> = AnimationSpecFactory.createSpec(0.0f, Dp(0.1f), 3)
val intSpec: TargetAnimationSpec<Int> = AnimationSpecFactory.createSpec(0.0f, 1, 3)

/**
 * The cast is unchecked under erasure, so a wrong value type fails only where the result is used.
 */
private fun <T> asFunction(state: State<*>): ((T) -> Unit)? {
    @Suppress("UNCHECKED_CAST")
    return state.value as ((T) -> Unit)?
}

private fun <T> asAnimationSpec(state: State<*>): AnimationSpec<T> {
    @Suppress("UNCHECKED_CAST")
    return state.value as AnimationSpec<T>
}

@Composable
fun animateDpAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Dp> = dpSpec,
): State<Dp> {
    // The Float is wrapped in Dp. No threshold or listener is passed, so the spec is used
    // unchanged.
    return animateValueAsState(Dp(targetValue), VectorConverters.DpConverter, animationSpec, null, "DpAnimation", null)
}

@Composable
fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = floatSpec,
    visibilityThreshold: Float = 0.01f,
    label: String = "FloatAnimation",
    finishedListener: ((Float) -> Unit)? = null,
): State<Float> {
    // The shared default spec is swapped for one that carries the visibility threshold.
    val finalSpec = if (animationSpec === floatSpec) {
        remember(visibilityThreshold) { AnimationSpecFactory.createSpec(0.0f, visibilityThreshold, 3) }
    } else {
        animationSpec
    }
    return animateValueAsState(targetValue, VectorConverters.FloatConverter, finalSpec, visibilityThreshold, label, finishedListener)
}

@Composable
fun <T, V : AnimationVector> animateValueAsState(
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: AnimationSpec<T> = remember {
        AnimationSpecFactory.createSpec(0.0f, null, 7) as TargetAnimationSpec<T>
    },
    visibilityThreshold: T? = null,
    label: String,
    finishedListener: ((T) -> Unit)? = null,
): State<T> {
    val threshold = visibilityThreshold
    val stateOverride = remember { mutableStateOf<State<T>?>(null, structuralEqualityPolicy()) }
    // This is built once, from the first target, converter and threshold. Later changes to those
    // arguments do not rebuild it.
    val animatable = remember { AnimatedValue(targetValue, typeConverter, threshold) }
    val listenerState = rememberUpdatedState(finishedListener)
    // When there is a threshold and the spec is a TargetAnimationSpec with a different target, a
    // copy keeps its start and end values and takes the threshold as its target. For example, a
    // spec with target 0.1 and threshold 0.01 yields a copy with target 0.01.
    val specState = rememberUpdatedState(
        if (threshold != null && animationSpec is TargetAnimationSpec<*> && animationSpec.target != threshold) {
            TargetAnimationSpec(animationSpec.startValue, animationSpec.endValue, threshold)
        } else {
            animationSpec
        }
    )
    val channel = remember { Channel<T>(Channel.CONFLATED) }
    SideEffect { channel.trySend(targetValue) }
    // Animates towards the most recent target sent through the channel.
    LaunchedEffect(channel) {
        for (target in channel) {
            // If a newer target arrived meanwhile, it replaces this one, so stale targets are
            // skipped.
            val newTarget = channel.tryReceive().getOrNull() ?: target
            launch {
                // A target equal to the current animation target starts nothing and fires no
                // listener.
                if (newTarget != animatable.targetValue) {
                    animatable.animateTo(newTarget, asAnimationSpec<T>(specState))
                    asFunction<T>(listenerState)?.invoke(animatable.value)
                }
            }
        }
    }
    return stateOverride.value ?: animatable.state
}
