package unnamed

/** Loads the stored value for [key] from [storage]. */
class StoredValueProvider(val storage: SettingsStore, key: String) : () -> Any? {
    val key: String = key

    /**
     * The key is read as a boolean despite the Any? return type.
     */
    override fun invoke(): Any? = storage.getBoolean(key)
}
