package unnamed

/**
 * Retrieves a boolean value for the key
 */
class StringLookupAction2(
    private val repository: SettingsStore,
    private val key: String,
) : () -> Boolean? {
    /**
     * Returns whatever the store gives for the key, which may be null.
     */
    override fun invoke(): Boolean? {
        return repository.getBoolean(key)
    }
}
