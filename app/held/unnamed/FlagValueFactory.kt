/*
 * Produces a reader for one fixed preferences key and picks the reader class from the flag
 * definition's type name. Boolean, Long, Int, Double and String each map to their own lookup over
 * the same store and key, and any other type yields null. The caller receives the reader object,
 * not the stored value.
 */
package unnamed

class FlagValueFactory(
    private val flagDefinition: BooleanOrDefaultLoader,
    private val preferences: SettingsStore
) :
    () -> Any?  {
    private val key: String = "feature_flag_facebook_enabled"

    override operator fun invoke(): Any? {
        val flagType = flagDefinition.typeName
        // The checks run in order and the first match wins.
        val value = when {
            TypeNameMatcher.matches(Boolean::class.java, flagType) -> CacheLookupInvoker(
                preferences,
                key
            )
            TypeNameMatcher.matches(Long::class.java, flagType) -> KeyLookupAction2(
                preferences,
                key
            )
            TypeNameMatcher.matches(Int::class.java, flagType) -> StoredIntValueProvider(
                preferences,
                key
            )
            TypeNameMatcher.matches(Double::class.java, flagType) -> StoredDoubleValueProvider(
                preferences,
                key
            )
            TypeNameMatcher.matches(String::class.java, flagType) -> NonBlankLookup3(
                preferences,
                key
            )
            else -> null
        }
        return value

    }
}
