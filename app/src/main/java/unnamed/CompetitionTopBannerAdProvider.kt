/*
 * Reads the competition page's top-banner string setting, under a fixed key, each time it is
 * invoked.
 */
package unnamed

class CompetitionTopBannerAdProvider(private val adManager: SettingsStore): Function0<Any?> {

    val adUnitId = "ad_unit_competition_page_top_banner"

    override operator fun invoke(): Any? {
        return adManager.getString(adUnitId)
    }
}
