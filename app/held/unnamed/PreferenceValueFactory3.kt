/*
 * Chooses a lookup object for one fixed key according to the type FactoryKeys matches against the
 * property's name, returning it as a no-argument function, or null when no type matches.
 */
package unnamed

internal class PreferenceValueFactory3(
    private val property: AppSettings.Keys,
    private val storage: SettingsStore,
) : () -> Any? {
    private val key: String = "ad_unit_match_list_first_mpu"

    override fun invoke(): Any? {
        val propertyName = property.name
        // Checks run in the order Boolean, Long, Int, Double, String, and the first match wins.
        val result: Any? = when {
            FactoryKeys.isType(Boolean::class.java, propertyName) -> AdsFlagReader(storage, key)
            FactoryKeys.isType(Long::class.java, propertyName) -> LongValueLookup(storage, key)
            FactoryKeys.isType(Int::class.java, propertyName) -> IntValueLookup(storage, key)
            FactoryKeys.isType(Double::class.java, propertyName) -> StringKeyResolver(storage, key)
            FactoryKeys.isType(String::class.java, propertyName) -> NonBlankStringLookup13(storage, key)
            else -> null
        }

        // A null result passes through; a non-null one that is not a Function0 throws
        // ClassCastException.
        return result as (() -> Any?)?
    }
}
