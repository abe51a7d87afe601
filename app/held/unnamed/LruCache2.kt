/*
 * Access-ordered map that creates missing values on demand through supplier. Once it holds more
 * than maxSize entries, it evicts the least recently used entry and passes that value to close.
 */
package unnamed

import java.util.LinkedHashMap

public class LruCache2<K, V>(
  public val supplier: (K) -> V,
  public val close: (V) -> Unit,
  public val maxSize: Int,
) : LinkedHashMap<K,V>(10, 0.75f, true) {
  public override fun get(key: K): V {
    // A size of 0 disables caching: every lookup creates a fresh value.
    if (maxSize == 0) return supplier(key)
    // Reads also change access order, so they take the same lock as inserts.
    synchronized(this) {
      var value = super.get(key)
      // A supplier that returns null is called again on every lookup of that key.
      if (value == null) {
        value = supplier(key)
        put(key, value)
      }
      return value
    }
  }

  public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
    // Runs after each put; with maxSize 2, adding a third distinct key evicts the entry used least
    // recently.
    return (super.size > maxSize).also { evict ->
      if (evict) this.close(eldest.value)
    }
  }
}
