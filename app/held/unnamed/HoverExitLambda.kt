/*
 * Suspend callback that ignores its argument and emits the stored hover-exit event to the sink.
 */
package unnamed

public class HoverExitLambda(
    private val interactionSource: InteractionSink,
    private val interaction: HoverExitEvent,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        interactionSource.emit(interaction)
    }
}
