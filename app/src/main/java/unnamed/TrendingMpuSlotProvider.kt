/*
 * Returns the settings string stored under the trending slot key on every call.
 */
package unnamed

class TrendingMpuSlotProvider(val adSlots: SettingsStore): () -> Any? {
    val slotUuid = "slot_uuid_trending_mpu_1"

    override operator fun invoke() = adSlots.getString(key = slotUuid)
}
