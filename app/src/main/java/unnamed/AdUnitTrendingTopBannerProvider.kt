/*
 * Returns whatever configSource holds under the trending top banner ad-unit key.
 */
package unnamed

class AdUnitTrendingTopBannerProvider(
    private val configSource: KeyValueStore,
) : () -> String? {
    private val adUnitKey = "ad_unit_trending_top_banner"

    override fun invoke(): String? = configSource.getString(adUnitKey)
}
