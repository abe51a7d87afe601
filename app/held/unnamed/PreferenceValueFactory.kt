package unnamed

/**
 * Creates a getter for the ad unit value, matching the value type named by the key
 *
 * @param key holds the name of the value type
 */
class PreferenceValueFactory(
    private val key: StringOrEmptyLoader,
    private val storage: SettingsStore,
) : () -> Any? {
    /**
     * Every getter reads this one key, whatever type is chosen.
     */
    private val defaultKey = "ad_unit_betting_middle_mpu"

    /**
     * This returns null for any type besides Boolean, Long, Int, Double or String, and storage is
     * read only when the returned getter runs.
     */
    override fun invoke(): (() -> Any?)? =
        key.typeName.let { typeName ->
            when {
                Boolean::class.java.eq(typeName) -> ({ storage.getBoolean(defaultKey) })
                Long::class.java.eq(typeName) -> ({ storage.getLong(defaultKey) })
                Int::class.java.eq(typeName) -> ({ storage.getInt(defaultKey) })
                Double::class.java.eq(typeName) -> ({ storage.getDouble(defaultKey) })
                String::class.java.eq(typeName) -> ({ storage.getString(defaultKey) })
                else -> null
            }
        } as (() -> Any?)?
}
