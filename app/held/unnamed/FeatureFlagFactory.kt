/*
 * Picks a preference reader for one fixed flag key by testing the loader's type name against
 * primitive types in order: Boolean, Long, Int, Double, then String. The first match wins, and a
 * type name that matches none of them yields null instead of a reader.
 */
package unnamed

internal class FeatureFlagFactory(
    val typeHolder: BooleanToggleLoader,
    val preferences: SettingsStore
): (  )-> Any? {

    val flagKey = "feature_flag_match_list_neighboring_days_prefetch_enabled"

    /**
     * The cast lets every branch, including the null fallback, be returned as a nullable
     * no-argument function.
     */
    override    operator fun invoke()=    when {
        // Boolean
        PrimitiveTypes.matches(Boolean::class.javaPrimitiveType, typeHolder.typeName) -> LazyResult(preferences, flagKey)
        // Long
        PrimitiveTypes.matches(Long::class.javaPrimitiveType, typeHolder.typeName) -> LongPreferenceGetter(preferences, flagKey)
        // Int
        PrimitiveTypes.matches(Int::class.javaPrimitiveType, typeHolder.typeName) -> IntPreferenceGetter(preferences, flagKey)
        // Double
        PrimitiveTypes.matches(Double::class.javaPrimitiveType, typeHolder.typeName) -> DoublePreferenceGetter(preferences, flagKey)
        // String
        PrimitiveTypes.matches(String::class.java, typeHolder.typeName) -> NonBlankStringReader(preferences, flagKey)
        // Fallback
        else -> null
    } as (() -> Any?)?
}
