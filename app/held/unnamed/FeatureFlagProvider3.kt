/*
 * Chooses how the key in flagKey is read from store, based on the type name that source reports.
 * Boolean, Long, Int, Double and String each get their own lookup, and any other type gives null.
 */
package unnamed

class FeatureFlagProvider3(
    val source: BooleanValueResolver2,
    val store: KeyValueStore
) : () -> Any? {

    val flagKey: String = "feature_flag_ads_ima_enabled"

    override fun invoke(): Any? {
        return source.typeName.run {
            when {
                TypeMatcher.matches(Boolean::class.java, this) -> StringLookupInvoker2(store, flagKey)
                TypeMatcher.matches(Long::class.java, this) -> ValueLookup(store, flagKey)
                TypeMatcher.matches(Int::class.java, this) -> IntFlagLookup(store, flagKey)
                TypeMatcher.matches(Double::class.java, this) -> DoubleFlagLookup(store, flagKey)
                TypeMatcher.matches(String::class.java, this) -> StringFlagLookup(store, flagKey)
                else -> null
            }
        }.also {
            // The lookup, or null, goes through checkFunctionArity with 0 before it is returned.
            TypeChecks.checkFunctionArity(0, it)
        }
    }
}
