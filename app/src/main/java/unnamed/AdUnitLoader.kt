/*
 * When invoked, looks up a fixed ad unit key in the settings store and returns the string found.
 */
package unnamed

class AdUnitLoader(
    private val adProvider: SettingsStore,
) : () -> Any? {
    private val adUnitId: String = "ad_unit_article_unibet_top_banner"
    override fun invoke(): Any? {
        return adProvider.getString(adUnitId)
    }
}
