/*
 * Picks a reader for one fixed ad unit key from the property's declared type name, covering
 * boolean, long, int, double and String.
 */
package unnamed

class TypedConfigValueSupplier(
    val property: StringValueResolver12,
    val storage: KeyValueStore,
) : () -> Any? {

    val adUnitKey = "ad_unit_match_page_top_mpu"

    override fun invoke(): Any? {
        val typeName = property.typeName
        // Any type outside these five yields null.
        val valueOrNull = when {
            TypeMatcher.matches(Boolean::class.javaPrimitiveType, typeName) -> BooleanConfigReader(
                storage,
                adUnitKey
            )

            TypeMatcher.matches(Long::class.javaPrimitiveType, typeName) -> LongConfigReader(storage, adUnitKey)
            TypeMatcher.matches(Int::class.javaPrimitiveType, typeName) -> IntConfigReader(storage, adUnitKey)
            TypeMatcher.matches(Double::class.javaPrimitiveType, typeName) -> DoubleConfigReader(
                storage,
                adUnitKey
            )

            TypeMatcher.matches(String::class.java, typeName) -> StringConfigReader(storage, adUnitKey)
            else -> null
        }
        // Checks that the chosen reader takes zero arguments before it is returned.
        Checks.checkArity(0, valueOrNull)
        return valueOrNull
    }
}
