/*
 * Each call reads the stored string under a fixed article slot key.
 */
package unnamed

class ArticleMpuSlotUuidGetter(
    private val slot: SettingsStore
) : () -> Any? {
    private val slotUuidKey = "slot_uuid_article_mpu_2"

    override fun invoke(): Any? {
        return slot.getString(slotUuidKey)
    }
}
