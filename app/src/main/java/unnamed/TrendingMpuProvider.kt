/*
 * A function object that reads a fixed ad unit key from SettingsStore on each call.
 */
package unnamed

class TrendingMpuProvider(
    val repository: SettingsStore
) : () -> String? {

    val adUnitId = "ad_unit_trending_repeating_mpu"

    override fun invoke(): String? {
        return repository.getString(adUnitId)
    }
}
