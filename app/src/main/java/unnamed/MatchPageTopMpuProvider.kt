/*
 * Supplies the string that the settings store holds under a fixed match-page slot key, and the
 * result may be null.
 */
package unnamed

class MatchPageTopMpuProvider(val storage: SettingsStore) : () -> String? {

    val slotId = "slot_uuid_match_page_top_mpu"

    override fun invoke(): String? {
        return storage.getString(slotId)
    }

}
