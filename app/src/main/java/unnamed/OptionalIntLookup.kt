/*
 * Reads a Long setting by key and returns it as an Int, or null when the key has no value.
 */
package unnamed

class OptionalIntLookup(private val store: SettingsStore,
    private val key: String) : () -> Int? {
  override operator fun invoke(): Int? {
    var result: Int? = null
    val value: Long? = store.getLong(key)
    if (value != null) {
      // toInt keeps only the low 32 bits, so values outside the Int range wrap around.
      result = value.toInt()
    }
    return result
  }
}
