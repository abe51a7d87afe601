package unnamed

/**
 * Lambda that looks up the value stored under [key].
 */
internal class DeferredLookup13(private val store: SettingsStore, private val key: String) : () -> Boolean? {
    /**
     * Reads the store on every call, so later changes are seen.
     */
    override operator fun invoke(): Boolean? = store.getBoolean(key)
}
