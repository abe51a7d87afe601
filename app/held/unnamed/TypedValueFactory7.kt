/*
 * Chooses a cached lookup for a fixed ad unit key in the store from the attribute's type name,
 * covering Boolean, Long, Int, Double and String. Any other type name yields null. The chosen
 * value, or null, is passed to Checks.checkValue with 0 before it is returned.
 */
package unnamed

class TypedValueFactory7(val attributes: StringSettingResolverSecondary,
                         val store: KeyValueStore
) : () -> Any? {
    val adUnitName = "ad_unit_article_unibet_sponsored_banner"
    public override fun invoke(): Any? {
        val typeName = attributes.typeName
        val result: Any? =
            if (TypeMatcher.matches(Boolean::class.java, typeName)) {
                CachedBooleanLookup(store, adUnitName)
            } else if (TypeMatcher.matches(Long::class.java, typeName)) {
                CachedLongLookup(store, adUnitName)
            } else if (TypeMatcher.matches(Int::class.java, typeName)) {
                CachedIntLookup(store, adUnitName)
            } else if (TypeMatcher.matches(Double::class.java, typeName)) {
                CachedDoubleLookup(store, adUnitName)
            } else if (TypeMatcher.matches(String::class.java, typeName)) {
                CachedStringLookup(store, adUnitName)
            } else {
                null
            }
        Checks.checkValue(0, result)
        return result
    }
}
