/*
 * Reads the boolean stored under the key on each call; the result may be null.
 */
package unnamed

class LookupThunk3(
    private val store: SettingsStore,
    private val key: String
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return store.getBoolean(key)
    }
}
