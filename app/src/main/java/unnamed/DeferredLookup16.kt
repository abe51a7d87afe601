package unnamed

// Deferred call of KeyValueStore.getBoolean with a captured key.
class DeferredLookup16(
    val source: KeyValueStore,
    val key: String,
) : () -> Any? {
    /**
     * The lookup runs on each invoke, not when the key is captured.
     */
    override fun invoke(): Any? = source.getBoolean(key)
}
