/*
 * Returns the boolean stored in repository under key, read again on each invocation.
 */
package unnamed

internal class StringLookupCallback(private val repository: SettingsStore, private val key: String) : () -> Any? {
    override fun invoke(): Any? {
        return repository.getBoolean(key)
    }
}
