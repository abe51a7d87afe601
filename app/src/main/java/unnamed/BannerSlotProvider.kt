/*
 * Returns the stored string for the team page top banner slot key.
 */
package unnamed

class BannerSlotProvider(private val slotProvider: SettingsStore) : () -> Any? {

    private val bannerSlotId = "slot_uuid_team_page_top_banner"

    override fun invoke() = slotProvider.getString(bannerSlotId)
}
