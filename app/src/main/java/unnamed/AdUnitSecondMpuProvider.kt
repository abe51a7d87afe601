/*
 * Reads the value stored under ad_unit_match_list_second_mpu from the settings store on each call.
 */
package unnamed

class AdUnitSecondMpuProvider(
    private val repository: SettingsStore,
) : () -> Any? {
    private val adUnitId = "ad_unit_match_list_second_mpu"

    override fun invoke(): Any? {
        return repository.getString(adUnitId)
    }
}
