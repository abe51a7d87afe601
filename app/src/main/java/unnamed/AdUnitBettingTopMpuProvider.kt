/*
 * Supplies the ad unit id stored in the settings under the betting top MPU key, or null.
 */
package unnamed

class AdUnitBettingTopMpuProvider(val provider: SettingsStore) :
    () -> String? {
    val adUnitId = "ad_unit_betting_top_mpu"

    override fun invoke(): String? = provider.getString(
        key = adUnitId
    )
}
