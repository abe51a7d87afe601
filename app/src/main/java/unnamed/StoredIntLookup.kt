package unnamed

/**
 * Read from the given [store] using the given [key], and return the stored value as an [Int], or null if there is none
 */
class StoredIntLookup(
  private val store: KeyValueStore,
  private val key: String,
) : () -> Int? {
  override fun invoke(): Int? {
    // The value is stored as a Long, and toInt keeps only the low 32 bits, so values outside Int
    // range wrap around.
    return store.getLong(key)?.toInt()
  }
}
