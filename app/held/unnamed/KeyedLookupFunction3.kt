/*
 * Function object that, on each call, reads its key's boolean from the settings store.
 */
package unnamed

class KeyedLookupFunction3(private val cache: SettingsStore, private val key: String) : Function0<Boolean> {
    override fun invoke(): Boolean = cache.getBoolean(key)
}
