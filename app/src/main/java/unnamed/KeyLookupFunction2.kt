/*
 * On each call, reads the boolean stored under one fixed key from a settings store.
 */
package unnamed

class KeyLookupFunction2(
    private val source: SettingsStore,
    private val key: String,
) : () -> Boolean? {
    override fun invoke(): Boolean? = source.getBoolean(key)
}
