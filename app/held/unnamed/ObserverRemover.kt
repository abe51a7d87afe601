/*
 * Disposes the given observer and removes the first entry in owner.listeners whose get() equals
 * it. Once that list is empty, it calls owner.onDispose.
 */
package unnamed

class ObserverRemover<in V, T>(
  private val owner: WeakViewRegistry,
) : (Observer<V, T>) -> Unit {
  override fun invoke(currentObserver: Observer<V, T>) {
    currentObserver.dispose()
    val observers = owner.listeners
    val index = observers.indexOfFirst { it.get() == currentObserver }
    if (index >= 0) {
      observers.removeAt(index)
    }

    // This runs whether or not an entry was removed, so an already empty list also triggers
    // onDispose.
    if (observers.isEmpty()) {
      owner.onDispose()
    }
  }
}
