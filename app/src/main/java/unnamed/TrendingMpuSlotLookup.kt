/*
 * Returns the stored trending MPU slot uuid setting, or null.
 */
package unnamed

class TrendingMpuSlotLookup(private val store: SettingsStore) : () -> String? {
    override fun invoke(): String? = store.getString("slot_uuid_trending_mpu_x")
}
