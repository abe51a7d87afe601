/*
 * Reads the boolean stored under the key again on every call.
 */
package unnamed

class ValueLookupFunction(private val cache: SettingsStore, private val key: String) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return cache.getBoolean(key)
    }
}
