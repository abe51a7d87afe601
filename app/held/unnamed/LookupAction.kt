/*
 * Reads the boolean stored under key from the settings store on each call.
 */
package unnamed

class LookupAction(val repository: SettingsStore, val key: String) : () -> Boolean {
    override fun invoke(): Boolean {
        return repository.getBoolean(key)
    }
}
