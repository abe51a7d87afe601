package unnamed

// Deferred call of KeyValueStore.getBoolean with a captured key.
class DeferredStringLookup(
    val source: KeyValueStore,
    val key: String,
) : () -> Any? {
    /**
     * Reads a Boolean value, looked up anew on each invoke.
     */
    override fun invoke(): Any? = source.getBoolean(key)
}
