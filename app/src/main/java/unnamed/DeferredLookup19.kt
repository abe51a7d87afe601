/*
 * Delays reading a boolean setting for key until invoked. The result may be null.
 */
package unnamed

class DeferredLookup19(val repository: SettingsStore, val key: String) : Function0<Boolean?> {
    override fun invoke() : Boolean? {
        return repository.getBoolean(key)
    }
}
