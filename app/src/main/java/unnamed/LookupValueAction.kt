/*
 * Each invocation reads the boolean stored under key from the repository.
 */
package unnamed

class LookupValueAction(private val repository: SettingsStore, private val key: String) : () -> Any? {
    override fun invoke(): Any? {
        return this.repository.getBoolean(this.key)
    }
}
