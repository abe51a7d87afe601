/*
 * Each call reads the stored string under a fixed ad-unit key.
 */
package unnamed

internal class HomepageInterstitialAdUnitProvider(
    private val storage: KeyValueStore
) : () -> Any? {
    private val key = "ad_unit_homepage_interstitial_app_open"
    override fun invoke(): Any? = storage.getString(key)
}
