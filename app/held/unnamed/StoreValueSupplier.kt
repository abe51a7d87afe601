package unnamed

/**
 * Reads the value stored under [key].
 */
class StoreValueSupplier(
    val store: SettingsStore,
    val key: String
) : () -> Any? {
    /**
     * Reads the store anew on each invocation; nothing is cached here.
     */
    override fun invoke(): Any? = store.getOrNull(key)
}
