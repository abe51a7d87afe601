/*
 * Returns the string stored under a fixed key unchanged, including null.
 */
package unnamed

internal class SlotUuidLookup(private val storage: SettingsStore) : () -> Any? {
    private val key = "slot_uuid_matches_mpu_x"
    override fun invoke(): Any? = storage.getString(key)
}
