/*
 * Each call looks up the fixed ad unit key in the settings store and returns its string.
 */
package unnamed

internal class PlayerMpuAdProvider(private val adManager: SettingsStore) :
    Function0<Any?> {

    private val adUnitId: String = "ad_unit_player_page_top_mpu"

    override fun invoke() = adManager.getString(adUnitId)
}
