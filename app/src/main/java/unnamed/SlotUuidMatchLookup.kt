package unnamed

/**
 * Reads the string stored under one fixed key; blank values are returned as they are.
 */
class SlotUuidMatchLookup(
    private val storage: SettingsStore
) : () -> String? {

    private val key = "slot_uuid_matches_mpu_1"

    override fun invoke(): String? = storage.getString(key = key)

}
