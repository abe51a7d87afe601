package unnamed

internal class MpuSlotLookup(private val source: SettingsStore) : () -> String? {
    private val key = "slot_uuid_match_page_middle_mpu"

    /**
     * Returns the value stored under the middle MPU slot key.
     */
    override fun invoke(): String? {
        // No blank filtering: whatever the store returns, including blank, passes through.
        return source.getString(key)
    }
}
