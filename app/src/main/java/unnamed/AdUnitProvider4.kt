/*
 * Each call reads the ad unit stored under a fixed key in the settings store.
 */
package unnamed

internal class AdUnitProvider4(
    private val adUnitProvider: SettingsStore,
) : () -> Any? {
    private val adUnitId = "ad_unit_article_detail_bottom_banner"

    override fun invoke(): Any? {
        return adUnitProvider.getString(adUnitId)
    }
}
