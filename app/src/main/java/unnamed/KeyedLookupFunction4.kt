/*
 * Reads the Boolean stored under key on every call, so it may return null.
 */
package unnamed

class KeyedLookupFunction4(val dataSource: SettingsStore, val key: String) :
    Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return dataSource.getBoolean(key)
    }
}
