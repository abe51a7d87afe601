/*
 * Reads one boolean setting by its fixed key each time it is invoked.
 */
package unnamed

class KeyLookupTask(
    private val repository: SettingsStore,
    private val key: String,
) : () -> Boolean? {
    override fun invoke(): Boolean? = repository.getBoolean(key)
}
