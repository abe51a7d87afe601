/*
 * Builds a typed lookup for one fixed settings key in a SettingsStore. The descriptor's type name
 * decides the lookup class: boolean, long, int, double or String each map to their own class.
 */
package unnamed

class TypedValueProvider3(
    val descriptor: StringValueResolver11,
    val provider: SettingsStore,
) : () -> Any? {
    val slotKey:String = "slot_uuid_team_page_bottom_banner"
    override fun invoke(): Any? {
        val name = descriptor.typeName
        val v: Any? = when {
            ClassUtils.matches(Boolean::class.javaPrimitiveType, name) -> KeyedLookup3(
                provider,
                slotKey
            )
            ClassUtils.matches(Long::class.javaPrimitiveType, name) -> DelegatingInvoker(provider,slotKey)
            ClassUtils.matches(Int::class.javaPrimitiveType, name) ->
                LookupIntegerValue(provider,slotKey)
            ClassUtils.matches(Double::class.javaPrimitiveType, name) ->
                KeyedValueSupplier2(provider,slotKey)
            ClassUtils.matches(String::class.java, name) ->
                LookupStringValue(provider,slotKey)
            else -> null
        }
        // Any other type name leaves v null. It is still passed to Preconditions4.checkValue with
        // 0 before being returned.
        Preconditions4.checkValue(0, v)
        return v
    }
}
