/*
 * Defers the boolean read under key, calling getBoolean again on each invoke.
 */
package unnamed

class DeferredLookup21(
    val resolver: SettingsStore,
    val key: String,
) : () -> Any? {
    override fun invoke(): Any? {
        return resolver.getBoolean(key)
    }
}
