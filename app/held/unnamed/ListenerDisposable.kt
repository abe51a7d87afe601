/*
 * Disposing removes this listener from the source registry's listener collection.
 */
package unnamed

class ListenerDisposable<T>(val source: ListenerRegistry<T>, val listener: (T.() -> Unit)) : Disposable {

    override fun dispose() {
        source.listeners.remove(listener)
    }
}
