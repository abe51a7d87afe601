package unnamed

/**
 * Reads the boolean stored under key each time it is invoked.
 */
class StoredValueLoader(private val store: SettingsStore, private val key: String) : () -> Any? {
    override fun invoke() = store.getBoolean(key)
}
