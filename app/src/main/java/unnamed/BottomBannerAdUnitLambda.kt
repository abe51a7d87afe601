/*
 * Returns the settings string stored under a fixed bottom-banner ad unit key, read again on each
 * call.
 */
package unnamed

class BottomBannerAdUnitLambda(private val stateHolder: SettingsStore) : Function0<String?> {
    private val adUnitId: String = "ad_unit_competition_page_bottom_banner"

    override fun invoke(): String? {
        return stateHolder.getString(adUnitId)
    }
}
