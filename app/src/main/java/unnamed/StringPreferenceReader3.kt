/*
 * Returns the string stored under key, turning blank values such as "  " into null in the same way
 * as missing ones.
 */
package unnamed

class StringPreferenceReader3(
    
    private val storage: SettingsStore,
    
    private val key: String,
) : () -> String? {
    
    override fun invoke(): String? = storage.getString(key)?.ifBlank { null }
}
