/*
 * Turns one fixed settings key into a reader matching the type name that the resolver reports.
 * invoke returns a lambda that calls the chosen typed getter, or null when no type matches.
 */
package unnamed

class AdUnitValueProvider(
    private val property: StringSettingResolverQuaternary,
    private val store: SettingsStore,
) : () -> Any? {
    private val defaultKey = "ad_unit_trending_first_mpu"

    override fun invoke(): Any? {
        val typeName = property.typeName
        return when {
            // Checks run in this order and the first match wins; each lambda reads the store only
            // when it is called.
            TypeMatcher.matches(Boolean::class.java, typeName) -> ({ store.getBoolean(defaultKey) })
            TypeMatcher.matches(Long::class.java, typeName) -> ({ store.getLong(defaultKey) })
            TypeMatcher.matches(Int::class.java, typeName) -> ({ store.getInt(defaultKey) })
            TypeMatcher.matches(Double::class.java, typeName) -> ({ store.getDouble(defaultKey) })
            TypeMatcher.matches(String::class.java, typeName) -> ({ store.getString(defaultKey) })
            else -> null
        } as (() -> Any?)?
    }
}
