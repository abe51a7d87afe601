/*
 * Each call reads the string stored under slot_uuid_matches_bottom_banner from settings.
 */
package unnamed

class BottomBannerUuidMatchFlag(val settings: SettingsStore) : () -> Any? {
    val key = "slot_uuid_matches_bottom_banner"
    override fun invoke(): Any? {
        return settings.getString(key)
    }
}
