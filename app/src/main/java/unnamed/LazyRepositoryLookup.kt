/*
 * Reads the boolean stored under key each time it is invoked.
 */
package unnamed

internal class LazyRepositoryLookup(
    val repository: SettingsStore,
    val key: String
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return this.repository.getBoolean(this.key)
    }
}
