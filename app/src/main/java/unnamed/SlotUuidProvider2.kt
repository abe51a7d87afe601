package unnamed

/**
 * Each call reads the store anew, so later changes to the setting are seen.
 */
class SlotUuidProvider2(val source: SettingsStore) : Function0<Any?> {
    /** Looks up the value stored under the top banner slot key. */
    override operator fun invoke(): Any? = source.getString(SETTING_UUID_KEY)

    private companion object {
        /** Key of the player page top banner slot. */
        const val SETTING_UUID_KEY: String = "slot_uuid_player_page_top_banner"
    }
}
