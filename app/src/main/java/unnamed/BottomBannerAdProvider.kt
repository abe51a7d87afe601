/*
 * Reads the setting stored under a fixed ad unit key on every call.
 */
package unnamed

class BottomBannerAdProvider(val source: SettingsStore) :
    () -> String? {

    val adUnitId = "ad_unit_match_list_bottom_banner"

    override fun invoke(): String? = source.getString(adUnitId)

}
