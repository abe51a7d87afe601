/*
 * Reads the Boolean stored under key from the SettingsStore again on each invocation.
 */
package unnamed

class LazyValueLoader2(
    val provider: SettingsStore,
    val key: String
) : () -> Boolean {
    override fun invoke(): Boolean {
        return provider.getBoolean(key)
    }
}
