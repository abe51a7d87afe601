/*
 * Wraps one key's getBoolean lookup on SettingsStore as a no-argument function.
 */
package unnamed

class RepositoryLookup(private val repository: SettingsStore, private val key: String): () -> Boolean? {
    override fun invoke(): Boolean? {
        return this.repository.getBoolean(this.key)
    }
}
