package unnamed

/** Lambda for banner slot with settings lookup */
internal class TeamPageBottomBannerProvider(
    private val source: SettingsStore,
) : () -> Any? {
    private val slotUuid = "slot_uuid_team_page_bottom_banner"

    /**
     * Looks up the setting on every call; nothing is cached here.
     */
    override fun invoke(): Any? {
        return source.getString(slotUuid)
    }
}
