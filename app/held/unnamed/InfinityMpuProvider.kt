/*
 * Picks a typed reader for one ad-unit key from the dispatcher's type name, testing Boolean, Long,
 * Int, Double and String in that order, and returns null when none matches.
 */
package unnamed

public class InfinityMpuProvider(
    val dispatcher: StringOrEmptyDispatcher,
    val keyValueStore: KeyValueStore,
) : () -> Any? {

    /**
     * Every candidate provider reads this same key from keyValueStore.
     */
    val adUnit = "ad_unit_competition_page_infinity_mpu"
    override fun invoke(): Any? {
        val typeName = dispatcher.typeName
        // Each candidate is built before its takeIf test and the first match wins; for example, a
        // type name matching Int passes through the failed Boolean and Long tests before
        // IntValueProvider is returned.
        return BooleanValueProvider(
            store = keyValueStore,
            adUnit = adUnit,
        ).takeIf { TypeMatcher.matches(Boolean::class.javaPrimitiveType, typeName) }
            ?: LongValueProvider(
                store = keyValueStore,
                adUnit = adUnit,
            ).takeIf { TypeMatcher.matches(Long::class.javaPrimitiveType, typeName) }
            ?: IntValueProvider(
                store = keyValueStore,
                adUnit = adUnit,
            ).takeIf { TypeMatcher.matches(Int::class.javaPrimitiveType, typeName) }
            ?: DoubleValueProvider(
                store = keyValueStore,
                adUnit = adUnit,
            ).takeIf { TypeMatcher.matches(Double::class.javaPrimitiveType, typeName) }
            ?: StringValueProvider(
                store = keyValueStore,
                adUnit = adUnit,
            ).takeIf { TypeMatcher.matches(String::class.java, typeName) }
    }
}
