/*
 * Composable helpers that attach an AnimatedProperty to an InfiniteTransition. animateFloat passes
 * its arguments to animateFloatCore together with the Float converter. The core remembers one
 * property per call site, gives it new targets after each composition, and keeps it registered on
 * the transition while it stays composed. rememberAnimatable remembers a transition and runs its
 * effect on every composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@Composable
fun InfiniteTransition.animateFloat(
	initialValue: Float,
	targetValue: Float,
	animationSpec: InfiniteRepeatableSpec<Float>,
	label: String = "FloatAnimation",
) = animateFloatCore(initialValue, targetValue, Float.Companion.VectorConverter, animationSpec, label)

@Composable
fun <T : Number, V : AnimationVector> InfiniteTransition.animateFloatCore(
	initialValue: T,
	targetValue: T,
	typeConverter: TwoWayConverter<T, V>,
	animationSpec: InfiniteRepeatableSpec<T>,
	label: String,
) = remember {
	// The property is created only once. Later changes to the initial value, target value or spec
	// reach it only through updateTargets.
	AnimatedProperty(initialValue, targetValue, typeConverter, animationSpec)
}.apply {
	val animation = this
	// Targets are refreshed after every successful composition
	val updateTargets = remember(initialValue, targetValue, animationSpec) {
		{
			animation.updateTargets(
				initialValue,
				targetValue,
				animationSpec
			)
		}
	}
	SideEffect(updateTargets)

	// The key is the remembered property, so the property is added once and removed when this call
	// leaves composition.
	DisposableEffect(animation) {
		this@animateFloatCore.addAnimation(animation)
		onDispose {
			this@animateFloatCore.removeAnimation(animation)
		}
	}
}

@Composable
fun rememberAnimatable() = remember {
	InfiniteTransition()
}.apply {
	runEffect()
}
