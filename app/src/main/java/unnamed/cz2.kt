/*
 * When invoked, reads the string stored in slotStore under a fixed slot key.
 */
package unnamed

class InfinityMpuSlotProvider(
    val slotStore: SettingsStore,
) : Function0<Any?> {
    val slotUuid = "slot_uuid_competition_page_infinity_mpu"

    override fun invoke(): Any? {
        return slotStore.getString(slotUuid)
    }
}
