/*
 * Builds a reader for one fixed settings key, picking the reader class from the type name the
 * property declares. If no reader matches that type name, invoke returns null.
 */
package unnamed

class CacheMatchFactory(
    val property: StringSettingResolverQuinary,
    val cache: SettingsStore,
) : () -> Any? {
    val adUnitKey: String = "ad_unit_match_page_middle_bfa"

    // Picks the reader that matches the setting's declared type name
    override fun invoke(): Any? {
        val typeName = property.typeName
        // The checks run in order Boolean, Long, Int, Double, String, and the first match wins.
        // Any other type name, such as Float, falls to null.
        return when {
            TypeNames.matches(Boolean::class.java, typeName) -> BooleanSettingReader(cache, adUnitKey)
            TypeNames.matches(Long::class.java, typeName) -> LongSettingReader(cache, adUnitKey)
            TypeNames.matches(Int::class.java, typeName) -> IntSettingReader(cache, adUnitKey)
            TypeNames.matches(Double::class.java, typeName) -> DoubleSettingReader(cache, adUnitKey)
            TypeNames.matches(String::class.java, typeName) -> StringSettingReader(cache, adUnitKey)
            else -> null
        } as (() -> Any?)?
    }
}
