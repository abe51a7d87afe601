/*
 * Reads the nullable Boolean saved under slotUuid from the settings store, on each call.
 */
package unnamed

class StoredValueLookup(
    private val store: SettingsStore,
    private val slotUuid: String,
) : () -> Boolean? {
    override fun invoke(): Boolean? {
        return store.getBoolean(slotUuid)
    }
}
