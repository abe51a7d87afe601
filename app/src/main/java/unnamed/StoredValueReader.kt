package unnamed

/**
 * On every invocation, returns the store's boolean for the given key.
 */
class StoredValueReader(private val store: SettingsStore, private val key: String) : () -> Any? {
    override fun invoke() = store.getBoolean(key)
}
