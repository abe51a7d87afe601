/*
 * Returns the stored string for one fixed ad unit key on every call.
 */
package unnamed

class AdUnitIdProvider(
    private val adProvider: SettingsStore
) : () -> Any? {

    private val adUnitId = "ad_unit_competition_page_infinity_mpu"

    override fun invoke(): Any? = adProvider.getString(adUnitId)

}
