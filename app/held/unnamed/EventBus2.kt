/*
 * Looks up the handler list registered for a definition and walks its linked nodes until it comes
 * back to the list head. Failures are collected so that every node is visited before any exception
 * escapes.
 */
package unnamed

class EventBus2 {
    /**
     * Maps each definition to the head node of its handler list. When a definition has no entry,
     * raise does nothing.
     */
    val handlersByDefinition = SharedMap<ChannelSymbols, BaseValue>()

    fun raise(
        definition: ChannelSymbols,
    ) {
        val handlers = handlersByDefinition.find(definition)
        var caughtException: Throwable? = null
        if (handlers != null) {
            var node = handlers.nextRef() as LinkedNode
            while (node != handlers) {
                if (node is EventHandlerNode) {
                    try {
                        // The node carries no handler, so casting it to a callable fails.
                        throw NullPointerException(
                            "null cannot be cast to non-null type kotlin.Function1<T of io.ktor.events.Events.raise\$lambda\$2, kotlin.Unit>{ io.ktor.events.EventsKt.EventHandler<T of io.ktor.events.Events.raise\$lambda\$2> }"
                        )
                    } catch (cause: Throwable) {
                        // The first failure is kept, and later ones are attached to it as
                        // suppressed exceptions.
                        val first = caughtException
                        if (first != null) {
                            first.addSuppressed(cause)
                        } else {
                            caughtException = cause
                        }
                    }
                }
                node = node.nextNode()
            }
        }
        if (caughtException != null) {
            // rethrow the first exception that happened
            throw caughtException
        }
    }

    class EventHandlerNode : LinkedNode(), Disposable2
}
