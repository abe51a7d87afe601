/*
 * Chooses a lookup over the store for one fixed key by matching the descriptor's type name against
 * Boolean, Long, Int, Double and String, in that order. The first match wins, and no match returns
 * null.
 */
package unnamed

class TypedSettingProvider(
    val descriptor: StringResolver.Entry<*>,
    val store: KeyValueStore,
) : () -> Any? {

    val adUnitKey = "ad_unit_match_page_interstitial"

    override fun invoke(): Any? = when {
        TypeMatcher.matches(Boolean::class.java, descriptor.typeName) -> {
            BooleanLookup(store, adUnitKey)
        }
        TypeMatcher.matches(Long::class.java, descriptor.typeName) -> {
            LongLookup(store, adUnitKey)
        }
        TypeMatcher.matches(Int::class.java, descriptor.typeName) -> {
            // Int reuses a Long-based lookup.
            LongLookupInt(store, adUnitKey)
        }
        TypeMatcher.matches(Double::class.java, descriptor.typeName) -> {
            DoubleLookup(store, adUnitKey)
        }
        TypeMatcher.matches(String::class.java, descriptor.typeName) -> {
            StringLookup(store, adUnitKey)
        }
        else -> null
    } as (() -> Any?)?
}
