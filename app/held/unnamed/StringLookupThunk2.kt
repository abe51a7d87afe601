package unnamed

/**
 * Reads the boolean stored under its fixed key each time it is called.
 */
class StringLookupThunk2 constructor(
  private val store: SettingsStore,
  private val key: String,
) : () -> Boolean {
  override fun invoke(): Boolean = store.getBoolean(key = key)
}
