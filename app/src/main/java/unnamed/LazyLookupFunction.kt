/*
 * Reads the boolean stored under key from the settings store on each call and returns it as is,
 * including null.
 */
package unnamed

class LazyLookupFunction(private val repository: SettingsStore, private val key: String) : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return repository.getBoolean(key)
    }

}
