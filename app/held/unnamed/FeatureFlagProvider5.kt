/*
 * Implements a no-argument function that returns a value getter for the ads IAB feature flag. It
 * chooses a lookup class from the flag's declared type name and binds that lookup to the settings
 * store and a fixed key.
 */
package unnamed

internal class FeatureFlagProvider5(
    private val settings: FeatureFlags.AdsIabEnabled,
    private val store: SettingsStore
) : () -> (() -> Any?)? {

    private val flagKey = "feature_flag_ads_iab_enabled"

    // Picks the lookup matching the value type the flag declares; null when no type matches
    override fun invoke(): (() -> Any?)? {
        val typeName = settings.typeName
        // Branches are tested top to bottom, so the first matching type wins.
        val lookup: Any? = when {
            FlagTypeMatcher.matches(Boolean::class.java, typeName) -> LazyLookup6(store, flagKey)
            FlagTypeMatcher.matches(Long::class.java, typeName) -> StringLookupCall(store, flagKey)
            FlagTypeMatcher.matches(Int::class.java, typeName) -> CachedIntLookup2(store, flagKey)
            FlagTypeMatcher.matches(Double::class.java, typeName) -> KeyLookup(store, flagKey)
            FlagTypeMatcher.matches(String::class.java, typeName) -> NonBlankTextGetter(store, flagKey)
            else -> null
        }
        return lookup as (() -> Any?)?
    }
}
