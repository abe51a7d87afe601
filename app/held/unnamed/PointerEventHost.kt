/*
 * Describes a host that exposes pointer input state, view configuration and window size, and
 * dispatches pointer events through suspend calls.
 */
package unnamed

public interface PointerEventHost : DensityConverter {
    public val rootNode: PointerInputState

    public suspend fun dispatchPointerEvent(dispatcher: Dispatcher2)

    public val viewConfiguration: SpacingStyle

    public val windowSize: Long

    /**
     * This default ignores timeoutMillis and runs the function on this host at once.
     */
    public suspend fun <T> invokeTyped(timeoutMillis: Long, function: suspend (PointerEventHost) -> T): T {
        return function(this)
    }

    public suspend fun invokeUntyped(
        timeoutMillis: Long,
        function: suspend (PointerEventHost) -> Any?
    ): Any? {
        return function(this)
    }

    public val preferredTimeout: Long
        get() = 0L
}
