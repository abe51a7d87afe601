/*
 * Returns, when invoked, the remote config string stored under the match page bottom banner key.
 */
package unnamed

class BottomBannerAdUnitLookup(val remoteConfig: SettingsStore) : () -> Any? {
    val adUnitId: String = "ad_unit_match_page_bottom_banner"

    override fun invoke(): Any? {
        return remoteConfig.getString(adUnitId)
    }
}
