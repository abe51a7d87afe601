/*
 * Builds a setting value for one fixed key, choosing its kind from the source's type name:
 * boolean, long, int, double or string, checked in that order so the first match wins; an
 * unmatched type yields null.
 */
package unnamed

/**
 * Factory for creating typed setting values based on a [RemoteConfig.StringSettingResolverAlternate].
 */
internal class TypedValueFactory11(
    private val source: RemoteConfig.StringSettingResolverAlternate,
    private val scope: SettingsStore
) : () -> (() -> Any?)? {
    /**
     * Serves as the key for whichever value kind is chosen.
     */
    private val adUnitId: String = "ad_unit_article_unibet_top_banner"

    override fun invoke(): (() -> Any?)? {
        val value = when {
            TypeMatcher.matches(Boolean::class.javaPrimitiveType!!, source.typeName) -> BooleanValue(scope, adUnitId)
            TypeMatcher.matches(Long::class.javaPrimitiveType!!, source.typeName) -> LongValue(scope, adUnitId)
            TypeMatcher.matches(Int::class.javaPrimitiveType!!, source.typeName) -> IntValue(scope, adUnitId)
            TypeMatcher.matches(Double::class.javaPrimitiveType!!, source.typeName) -> DoubleValue(scope, adUnitId)
            TypeMatcher.matches(String::class.java, source.typeName) -> StringValue(scope, adUnitId)
            else -> null
        }
        return value as (() -> Any?)?
    }
}
