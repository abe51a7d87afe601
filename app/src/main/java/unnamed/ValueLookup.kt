package unnamed

/**
 * Represents a value lookup.
 */
class ValueLookup constructor(
    private val source: SettingsStore,
    private val key: String
) : () -> Any? {

    /**
     * @return the value.
     */
    override operator fun invoke() = source.getBoolean(key)
}
