/*
 * Each time it is invoked, it reads the boolean stored under its fixed key from the given settings
 * store.
 */
package unnamed

class StringLookupCall(
    private val target: SettingsStore,
    private val key: String
) : () -> Any? {

    override fun invoke(): Any? = target.getBoolean(key)
}
