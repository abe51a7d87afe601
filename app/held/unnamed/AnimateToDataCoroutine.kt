/*
 * Suspend block that animates a size node from a stored start state toward a target size using the
 * node's current animation spec. It calls the node's size-change callback only when the run ends
 * with EndReason.Finished.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimateToDataCoroutine(
    private val startState: SizeAnimationModifierNode.AnimData,
    private val targetSize: Long
    , private val animatable: SizeAnimationModifierNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val targetState = SlideScope(targetSize)
        val spec = animatable.animSpec

        // The returned result carries the end reason and final state checked below.
        val runningAnim = startState.anim.runWrapper(
            targetValue = targetState,
            animationSpec = spec
        )
        if (runningAnim.endReason == EndReason.Finished) {
            // If the animation finishes normally notify state change listener.
            val data = startState
            val callback = animatable.onSizeChanged
            if (callback != null) {
                // The callback receives the start size recorded in startState and the last
                // animated value, not the requested target.
                val size = SlideScope(data.startSize)
                val value = runningAnim.endState.valueState.value
                callback.invoke(size, value)
            }
        }
    }

}
