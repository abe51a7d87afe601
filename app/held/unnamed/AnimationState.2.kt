/*
 * Composable helpers that tie transition objects to the composition's lifetime. Each helper
 * remembers its object keyed on its input and pushes the current state into it on every
 * recomposition. Each also registers a DisposableEffect that detaches or disposes the object when
 * it leaves composition. rememberTransition lets a SeekableTransitionState animate itself and
 * applies any other state through updateStateChange, while rememberAnimatedValue wraps a plain
 * value in its own TransitionState.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

/**
 * Invoking this callback calls finish() on the given seekable state through FinishAnimation.
 */
internal val onSeekableStateChanged: (SeekableTransitionState<*>) -> Unit = FinishAnimation

/**
 * Built on first access with no synchronization, so that first read must not race across threads;
 * PoolFactory creates and registers the observer.
 */
internal val animationPool = lazy(mode = LazyThreadSafetyMode.NONE, initializer = PoolFactory)

@Composable
fun <S, T, V> Transition<S>.rememberDeferredAnimation(
    typeConverter: VectorConverter<T, V>,
    label: String = "DeferredAnimation"
): Transition<S>.DeferredAnimation<T, V> {
    // Keyed on the receiver, so a different Transition gets a fresh DeferredAnimation.
    val deferredAnimation = remember(this) {
        DeferredAnimation(typeConverter, label)
    }
    DisposableEffect(deferredAnimation) {
        onDispose { this@rememberDeferredAnimation.removeDeferredAnimation(deferredAnimation) }
    }
    // start() is called on every recomposition while the transition runs, not only once.
    if (isRunning) {
        deferredAnimation.start()
    }
    return deferredAnimation
}

@Composable
fun <S, T, V : AnimationVector> rememberTransitionDeferredAnimation(
    transition: Transition<S>,
    initialValue: T,
    targetValue: T,
    animationSpec: FiniteAnimationSpec<T>,
    typeConverter: TwoWayConverter<T, V>
): Transition<S>.DeferredTransitionAnimation<T, V> {
    val animations = remember(transition) {
        transition.DeferredTransitionAnimation(
            initialValue,
            typeConverter.convertToVector(targetValue).apply { reset() },
            typeConverter
        )
    }

    // While running, both ends and the spec are pushed; when idle, updateIdle receives only the
    // target and the spec.
    if (transition.isRunning) {
        animations.update(initialValue, targetValue, animationSpec)
    } else {
        animations.updateIdle(targetValue, animationSpec)
    }
    DisposableEffect(animations) {
        // Registered once per animations instance and removed on dispose, so the transition drops
        // it once it leaves composition.
        transition.addAnimation(animations)
        onDispose { transition.removeAnimation(animations) }
    }
    return animations
}

@InternalTransitionApi
@Composable
fun <T> rememberTransition(
    transitionState: TransitionState<T>,
    label: String?
): Transition<T> {
    val transition = remember(transitionState) { Transition(transitionState, null, label) }
    if (transitionState is SeekableTransitionState) {
        // A seekable state drives the transition itself whenever either end changes.
        LaunchedEffect(transitionState.currentState, transitionState.targetState) {
            // Any change to either key cancels the previous run and starts a new one.
            transitionState.animateToTargetState()
        }
    } else {
        // States that are not seekable are applied directly on each recomposition.
        transition.updateStateChange(transitionState.targetState)
    }
    DisposableEffect(transition) {
        onDispose { transition.onDisposed() }
    }
    return transition
}

@Composable
fun <T> rememberAnimatedValue(value: T, label: String? = null): Transition<T> {
    // remember has no key, so value only seeds the state the first time; later values arrive
    // through updateStateChange below.
    val transition = remember {
        Transition(TransitionState(value), null, label)
    }
    transition.updateStateChange(value)
    DisposableEffect(transition) {
        onDispose { transition.onDisposed() }
    }
    return transition
}
