/*
 * Returns whatever the store holds for the fixed middle MPU ad key, without any blank check.
 */
package unnamed

class MiddleMpuAdLookup(private val store: SettingsStore) : () -> Any? {
    private val key: String = "ad_unit_match_page_middle_mpu"

    override fun invoke(): Any? {
        return store.getString(key)
    }
}
