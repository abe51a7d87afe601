/*
 * Supplies the team page top ad unit id by reading it from a settings store; the result may be
 * null.
 */
package unnamed

class AdUnitSupplier(private val adProvider: SettingsStore) : Function0<String?> {

    private val adUnitId: String = "ad_unit_team_page_top_mpu"

    override fun invoke(): String? = adProvider.getString(adUnitId)
}
