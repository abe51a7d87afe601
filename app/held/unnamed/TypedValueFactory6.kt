/*
 * Builds a setting accessor for the fixed ad_unit_homepage_interstitial_app_open key, choosing the
 * accessor class from the type name in valueHolder.
 */
package unnamed

internal class TypedValueFactory6(private val valueHolder: StringResolverSpec, private val requestBuilder: SettingsStore) : () -> Any? {
    private val adUnitId = "ad_unit_homepage_interstitial_app_open"
    override fun invoke(): Any? {
        val element: Any? =
            when {
                ClassUtils.isType(Boolean::class.java, valueHolder.typeName) -> {
                    BooleanSetting(requestBuilder, adUnitId)
                }
                ClassUtils.isType(Long::class.java, valueHolder.typeName) -> {
                    LongSetting(requestBuilder, adUnitId)
                }
                ClassUtils.isType(Int::class.java, valueHolder.typeName) -> {
                    LongCacheLookup(requestBuilder, adUnitId)
                }
                ClassUtils.isType(Double::class.java, valueHolder.typeName) -> {
                    ParameterizedGetter(requestBuilder, adUnitId)
                }
                ClassUtils.isType(String::class.java, valueHolder.typeName) -> {
                    StringSetting(requestBuilder, adUnitId)
                }
                else -> {
                    // A type name matching none of the five classes yields null, which still goes
                    // through the checkArity call below.
                    null
                }
            }
        Preconditions4.checkArity(0, element)
        return element
    }
}
