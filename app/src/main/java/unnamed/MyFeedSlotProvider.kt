package unnamed

/**
 * Provides the my feed MPU ad slot id from the settings store.
 */
class MyFeedSlotProvider(private val storage: SettingsStore) : () -> Any? {

    // Slot key in settings map
    private val slotId: String = "slot_uuid_my_feed_mpu_1"

    /**
     * Reads the store on each call, so later changes are seen.
     */
    override fun invoke(): Any? = storage.getString(slotId)

}
