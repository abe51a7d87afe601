/*
 * Returns the setting stored under a fixed ad unit key each time it is invoked.
 */
package unnamed

class TopBannerAdUnit(private val client: SettingsStore) : () -> Any? {

    private val adUnitId = "ad_unit_match_page_top_banner"

    override fun invoke(): Any? = client.getString(adUnitId)
}
