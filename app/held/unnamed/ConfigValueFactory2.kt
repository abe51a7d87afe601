/*
 * Builds a setting lookup for the fixed key betting_editorial_config. The lookup class depends on
 * the type that the descriptor's configKey reports.
 */
package unnamed

class ConfigValueFactory2(
    val descriptor: unnamed.BettingEditorialConfigProvider,
    val store: unnamed.SettingsStore
) : () -> Any? {
    /**
     * Each lookup the factory builds reads this key, not the descriptor's configKey.
     */
    val configKey = "betting_editorial_config"

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any? {
        val type = descriptor.configKey
        // Primitive Boolean, Long, Int or Double, or String, picks the matching lookup; any other
        // type leaves the value null.
        val value: Any? = when {
            ClassUtils.isSameType(Boolean::class.javaPrimitiveType,type) -> BooleanSettingLookup(store, configKey)
            ClassUtils.isSameType(Long::class.javaPrimitiveType,type) -> LongSettingLookup(store, configKey)
            ClassUtils.isSameType(Int::class.javaPrimitiveType,type) -> IntSettingLookup(store, configKey)
            ClassUtils.isSameType(Double::class.javaPrimitiveType, type) -> DoubleSettingLookup(store, configKey)
            ClassUtils.isSameType(String::class.java,type) -> StringSettingLookup(store, configKey)
            else -> null
        }
        Preconditions4.checkArity(0, value)
        return value
    }
}
