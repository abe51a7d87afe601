/*
 * Applies a scroll progress update by running a FlingAnimationBlock, built from the value, this
 * performer and the scope, inside the mutatorMutex context.
 */
package unnamed

import kotlinx.coroutines.withContext

class AnimatedScrollPerformer(var animatable: MotionSpec<Float>) : ProgressUpdater {

	val mutatorMutex: FloatScaleElement = androidx.compose.foundation.gestures.i.c

	override suspend fun updateProgress(scope: ScrollDeltaScope, value: Float): Unit =
		withContext(mutatorMutex, FlingAnimationBlock(value, this, scope))
}
