/*
 * Each call reads the stored string under the fixed slot key.
 */
package unnamed

class SlotUuidProvider(val storage: SettingsStore) : Function0<Any?> {
    val slotUuid: String = "slot_uuid_player_page_top_mpu"

    override fun invoke(): Any? = storage.getString(slotUuid)
}
