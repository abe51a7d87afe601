/*
 * Reads the boolean stored under key on every call.
 */
package unnamed

class ValueGetter(
    val store: SettingsStore,
    val key: String,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return store.getBoolean(key)
    }

}
