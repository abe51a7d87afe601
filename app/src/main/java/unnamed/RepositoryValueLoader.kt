/*
 * Reads the Boolean stored under a fixed key each time it is invoked.
 */
package unnamed

class RepositoryValueLoader(private val repository: SettingsStore, private val key: String) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return repository.getBoolean(key)
    }
}
