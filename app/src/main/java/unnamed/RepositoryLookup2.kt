/*
 * Each invocation reads the boolean stored under key from the settings store.
 */
package unnamed

class RepositoryLookup2(
    val store: SettingsStore,
    val key: String
) : () -> Any? {

    override operator fun invoke(): Any? {
        return store.getBoolean(key)
    }
}
