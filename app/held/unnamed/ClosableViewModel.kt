package unnamed

/**
 * Base class that keeps closeables by key and closes them all when it is cleared.
 */
public abstract class ClosableViewModel {
  public val closeables: CloseableStore? = CloseableStore()

  /**
   * Stores [closeable] under [key]. A closeable already stored under that key is closed and replaced; once this
   * instance is cleared, [closeable] is closed right away instead.
   */
  public fun addCloseable(key: String, closeable: AutoCloseable) {
    val store = closeables ?: return

    // Once cleared, the store takes nothing more, so a late closeable is closed right away instead
    // of being kept.
    if (store.isClosed) {
      CloseableStore.closeWithRuntimeException(closeable)
    } else {
      // Only the map swap holds the lock; the replaced closeable, null when the key is new, is
      // closed after the lock is released.
      val oldCloseable = synchronized(store.lock) {
        store.keyedCloseables.put(key, closeable)
      }
      CloseableStore.closeWithRuntimeException(oldCloseable)
    }
  }

  /**
   * Called by [clear] after the stored closeables have been closed. Does nothing by default.
   */
  public open fun onCleared() {}

  /**
   * Returns the closeable stored under the given key, or null.
   *
   * @param key the key that is tagged to the autoCloseable
   */
  @Suppress("UNCHECKED_CAST")
  public fun <T : AutoCloseable?> getCloseable(key: String): T? {
    val store = closeables ?: return null
    return synchronized(store.lock) {
      store.keyedCloseables[key]
    } as T?
  }

  internal fun clear() {
    val store = closeables
    if (store != null && !store.isClosed) {
      // Setting isClosed first makes later addCloseable calls close their argument, and makes a
      // second clear skip this block.
      store.isClosed = true
      synchronized(store.lock) {
        for (closeable in store.keyedCloseables.values) {
          CloseableStore.closeWithRuntimeException(closeable)
        }
        for (closeable in store.extraCloseables) {
          CloseableStore.closeWithRuntimeException(closeable)
        }
        // Only extra closeables are removed; closed keyed ones stay in the map, so getCloseable
        // still returns them.
        store.extraCloseables.clear()
      }
    }
    // Runs on every clear call, even when the store is null or already closed.
    onCleared()
  }
}
