/*
 * Returns a reader over sdkProperties for the fixed adUnitId key, or null when no type matches. It
 * picks the reader's class by which type type.typeName matches, and passes the result through
 * Checks.checkArity(0, ...) before returning it.
 */
package unnamed

class AdFieldFactory(
    val type: StringResolverF0,
    val sdkProperties: KeyValueStore
) : () -> Any? {
    val adUnitId = "ad_unit_my_feed_infinity_mpu"

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(): Any? {
        val key = adUnitId
        val props = sdkProperties
        val isBool = TypeMatcher.matches(Boolean::class.javaPrimitiveType, type.typeName)
        // The checks run in order and the first match wins: Boolean, then Long, Int, Double and
        // String. An Int type gets StoreLongLookup.
        val retVal = if (isBool) {
            PrefStringProvider(props, key)
        } else if (TypeMatcher.matches(Long::class.javaPrimitiveType, type.typeName) == true) {
            LongValueReader(props, key)
        } else if (TypeMatcher.matches(Int::class.javaPrimitiveType, type.typeName) == true) {
            StoreLongLookup(props, key)
        } else if (TypeMatcher.matches(Double::class.javaPrimitiveType, type.typeName) == true) {
            DoubleValueReader(props, key)
        } else if (TypeMatcher.matches(String::class.java, type.typeName) == true) {
            StringValueReader(props, key)
        } else null
        Checks.checkArity(0, retVal)
        return retVal
    }
}
