/*
 * Reads the boolean stored under the given key from the settings store on each call.
 */
package unnamed

internal class StringKeyLookup2(
    private val storage: SettingsStore,
    private val key: String,
) : () -> Any? {

   override fun invoke(): Any? =
        storage.getBoolean(key)
}
