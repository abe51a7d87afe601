/*
 * Reads the stored boolean for key anew on every call; nothing is cached.
 */
package unnamed

class LazyValueLoader(
    val source: SettingsStore,
    val key: String,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return source.getBoolean(key)
    }
}
