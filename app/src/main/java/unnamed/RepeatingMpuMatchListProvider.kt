/*
 * Returns the string stored under the key "ad_unit_match_list_repeating_mpu" in the settings store
 * each time it is invoked.
 */
package unnamed

class RepeatingMpuMatchListProvider(private val store: SettingsStore) : () -> Any? {
    private val ad_unit_match_list_repeating_mpu = "ad_unit_match_list_repeating_mpu"

    override fun invoke(): Any? {
        return store.getString(ad_unit_match_list_repeating_mpu)
    }
}
