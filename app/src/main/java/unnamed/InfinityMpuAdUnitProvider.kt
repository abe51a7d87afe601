/*
 * Reads the stored value for one fixed ad unit key.
 */
package unnamed

class InfinityMpuAdUnitProvider(
    val repository: SettingsStore
) : () -> Any? {

    val adUnitId: String = "ad_unit_team_page_infinity_mpu"

    override fun invoke() = repository.getString(adUnitId)

}
