/*
 * Adapts a float animation source to a progress updater, passing each progress value with a drag
 * handler bound to this adapter and scope.
 */
package unnamed

class AnimatedFloatAdapter(
    val source: FloatAnimationSource,
    val transform: CommentState,
) : ProgressUpdater {

    override suspend fun updateProgress(scope: ScrollDeltaScope, progress: Float): Float =
        source.animate(scope, progress, ProgressDragHandler(this, scope))
}
