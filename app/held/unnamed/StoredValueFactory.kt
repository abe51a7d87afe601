/*
 * Chooses a reader over storage for a fixed ad-unit key by matching descriptor.typeName against
 * primitive Boolean, Long, Int and Double, then String.
 */
package unnamed

class StoredValueFactory(
    val descriptor: ParameterDefinition,
    val storage: SettingsStore
) : () -> Any? {

    val adUnitKey: String

    override fun invoke(): Any? {
        val type = descriptor.typeName
        // The first matching branch wins, and a type that matches none of them yields null.
        val result: Any? = when {
            ClassUtils.matches(Boolean::class.javaPrimitiveType, type) -> StoreStringLookup(storage, adUnitKey)
            ClassUtils.matches(Long::class.javaPrimitiveType, type) -> LongPreference(storage, adUnitKey)
            ClassUtils.matches(Int::class.javaPrimitiveType, type) -> IntValueReader(storage, adUnitKey)
            ClassUtils.matches(Double::class.javaPrimitiveType, type) -> KeyLookupTask(storage, adUnitKey)
            ClassUtils.matches(String::class.java, type) -> StringValueProvider(storage, adUnitKey)
            else -> null
        }
        // The chosen object, or null, is checked as a zero-argument function before it is
        // returned.
        FunctionTypeChecks.ensureFunctionArity(0, result)
        return result
    }

    init {
        adUnitKey = "ad_unit_my_feed_top_banner"
    }
}
