/*
 * When invoked with any throwable or null, removes the captured entry from the owner's listener
 * collection.
 */
package unnamed

class CancelListenerAction(
    val owner: ListenerRegistry,
    val listener: CancelHandlers.Entry
) : LambdaImpl<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        owner.listeners.remove(listener)
    }
}
