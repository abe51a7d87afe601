/*
 * Picks a typed settings lookup for the fixed ad unit key based on the type name that source
 * reports. It returns that lookup, or null when no type matches, after running
 * FunctionArity.check(0, …) on the result.
 */
package unnamed

public class AdUnitValueFactory2(
    public val source: ConfigEntries.StringValueResolver9,
    public val factory: SettingsStore
) : () -> Any? {
    /**
     * The key that every lookup built by invoke is given.
     */
    public val adUnitId: String = "ad_unit_match_page_top_banner"

    override fun invoke(): Any? = source.typeName.let { name ->
        when {
            TypeNames.matches(Boolean::class.javaPrimitiveType, name) -> DeferredLookup19(factory, adUnitId)
            TypeNames.matches(Long::class.javaPrimitiveType, name) -> StoredValueSupplier(factory, adUnitId)
            TypeNames.matches(Int::class.javaPrimitiveType, name) -> IntLookup(factory, adUnitId)
            TypeNames.matches(Double::class.javaPrimitiveType, name) -> DeferredLookup23(factory, adUnitId)
            TypeNames.matches(String::class.java, name) -> NonBlankStringLookup17(factory, adUnitId)
            else -> null
        }
    }.also { FunctionArity.check(0, it) }
}
