package unnamed

/**
 * Object for reading slot-related configuration.
 *
 * @param store the settings store for retrieving slot-related settings.
 */
public class PlayerPageSlotReader(
    private val store: SettingsStore,
) : () -> Any? {

    private val slotKey: String = "slot_uuid_player_page_infinity_mpu"

    /**
     * Retrieves the slot value.
     */
    public override fun invoke(): Any? {
        // Returns the store's value for the fixed slot key as is, with no default applied.
        return store.getString(slotKey)
    }
}
