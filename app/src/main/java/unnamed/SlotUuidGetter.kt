/*
 * Zero-argument function that reads the stored string for one fixed preference key on each call.
 */
package unnamed

class SlotUuidGetter(
    val appPreferences: SettingsStore
) : Function0<Any?> {

    /**
     * This key is the only one this getter ever reads.
     */
    val CompetitionTopPageBottomBannerUuid: String =
        "slot_uuid_competition_page_bottom_banner"

    override fun invoke(): Any? {
        return appPreferences.getString(CompetitionTopPageBottomBannerUuid)
    }
}
