/*
 * Reads the string stored under slotKey from the store on each invocation.
 */
package unnamed

class SlotUuidProvider3(val store: SettingsStore) : () -> Any? {

    val slotKey = "slot_uuid_team_page_middle_mpu"

    override fun invoke(): Any? {
        return store.getString(slotKey)
    }
}
