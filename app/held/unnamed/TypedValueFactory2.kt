/*
 * Chooses a provider for one fixed settings key from the type name held by source. It checks
 * Boolean, Long, Int, Double and String in that order and yields null when none match.
 */
package unnamed

class TypedValueFactory2(
    private val source: StringLabelLoader,
    private val provider: SettingsStore,
) : Function0<Any?> {
    private val key: String = "slot_uuid_match_page_middle_mpu"

    override fun invoke(): Any? {
        val key = key
        val source = source
        val provider = provider
        var property: Any? = when {
            ClassUtils.isType(Boolean::class.javaPrimitiveType, source.typeName) -> LazyStringValue(provider, key)
            ClassUtils.isType(Long::class.javaPrimitiveType, source.typeName) -> KeyedLookupFunction(provider, key)
            ClassUtils.isType(Int::class.javaPrimitiveType, source.typeName) -> CachedIntProvider(provider, key)
            ClassUtils.isType(Double::class.javaPrimitiveType, source.typeName) -> ResolveValueLambda(provider, key)
            ClassUtils.isType(String::class.java, source.typeName) -> NonBlankStringProvider4(provider, key)
            else -> null
        }
        // The chosen provider, which may be null, passes through checkArity with arity 0 before it
        // is returned.
        Preconditions4.checkArity(0, property)
        return property
    }
}
