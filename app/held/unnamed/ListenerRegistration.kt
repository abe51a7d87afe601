/*
 * Disposing removes the listener from the owner's animations.
 */
package unnamed

class ListenerRegistration(
    val owner: InfiniteTransition,
    val listener: InfiniteTransition.AnimatedProperty<*>
) : Disposable {
    override fun dispose() {
        with(owner) { animations.remove(listener) }
    }
}
