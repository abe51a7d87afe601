/*
 * Returns the string the store holds under a fixed key for the match-page bottom banner slot.
 */
package unnamed

class BottomBannerSlotLookup(
    
    private val storage: SettingsStore,
) : () -> String? {
    
    private val key: String = "slot_uuid_match_page_bottom_banner"

    override fun invoke(): String? = storage.getString(key)
}
