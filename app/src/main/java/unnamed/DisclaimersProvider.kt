/*
 * Reads the betting disclaimers string from the settings store each time it is invoked.
 */
package unnamed

class DisclaimersProvider(@JvmField val repository: SettingsStore) : () -> String? {

    @JvmField
    val disclaimersKey = "betting_disclaimers"

    override fun invoke(): String? {
        return repository.getString(disclaimersKey)
    }
}
