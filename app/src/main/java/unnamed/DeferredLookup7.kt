package unnamed

// Looks up [key] in [source] when invoked.
class DeferredLookup7(val source: SettingsStore, val key: String) : () -> Any? {
    /**
     * Reads on every call, never caching, always as a boolean.
     */
    override operator fun invoke(): Any? = source.getBoolean(key)
}
