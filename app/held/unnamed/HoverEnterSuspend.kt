/*
 * Suspending callback that emits the stored hoverInteraction through interactionSource each time
 * it is invoked.
 */
package unnamed

internal class HoverEnterSuspend(
    val interactionSource: InteractionEmitter,
    val hoverInteraction: HoverEnter
) :
    suspend (LaunchScope) -> Unit {
    override suspend operator fun invoke(scope: LaunchScope) {
        interactionSource.emit(hoverInteraction)
    }

}
