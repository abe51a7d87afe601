/*
 * Each time it is invoked, it reads the boolean setting for its key from the store.
 */
package unnamed

class DeferredLookup25(
    private val provider: SettingsStore,
    private val key: String,
) : () -> Any? {
    override fun invoke(): Any? =
        provider.getBoolean(
            key,
        )
}
