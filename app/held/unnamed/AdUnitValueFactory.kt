/*
 * Returns a settings provider for the fixed key "ad_unit_match_page_middle_mpu", picked by the
 * type name that valueType reports. The caller gets the provider itself, not a stored value, and
 * must invoke it to read the setting.
 */
package unnamed

// Picks a typed settings lookup for the ad unit key based on the configured value type
internal class AdUnitValueFactory(
    val valueType: StringSettingResolverPrimary,
    val store: SettingsStore
) : Function0<Any?> {
    val adUnitId = "ad_unit_match_page_middle_mpu"

    override fun invoke(): Any? {
        val typeName = valueType.typeName
        val module = store

        // The checks run in the order Boolean, Long, Integer, Double, String, and the first
        // TypeNames match wins. The first four compare against the primitive TYPE classes.
        val provider = if (TypeNames.matches(java.lang.Boolean.TYPE, typeName)) {
            LookupStringCallable(
                module,
                adUnitId
            )
        } else if (TypeNames.matches(java.lang.Long.TYPE, typeName)) {
            RepositoryLookup(
                module,
                adUnitId
            )
        } else if (TypeNames.matches(java.lang.Integer.TYPE, typeName)) {
            IntPrefProvider(
                module,
                adUnitId
            )
        } else if (TypeNames.matches(java.lang.Double.TYPE, typeName)) {
            DoublePrefProvider(
                module,
                adUnitId
            )
        } else if (TypeNames.matches(String::class.java, typeName)) {
            StringPrefProvider(
                module,
                adUnitId
            )
        } else {
            // An unmatched type name gives null, so the cast below returns a null provider instead
            // of throwing.
            null
        }
        return provider as Function0<Any?>?
    }
}
