/*
 * Reads a stored Long by key as Int; null stays null.
 */
package unnamed

private class LongAsIntLookup2(
  private val store: SettingsStore,
  private val key: String
) : () -> Int? {
  override fun invoke(): Int? = this.store.getLong(this.key)?.toInt()
}
