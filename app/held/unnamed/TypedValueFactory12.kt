/*
 * Builds a typed accessor in SettingsStore for one fixed key. The accessor class is chosen from
 * the type name that the spec reports.
 */
package unnamed

class TypedValueFactory12(
    private val spec: StringValueResolver10,
    private val store: SettingsStore
) : () -> Any? {

    /**
     * Every branch uses this key, so only the accessor class changes with the type.
     */
    private val adUnitId: String = "ad_unit_player_page_middle_mpu"

    override fun invoke(): Any? {
        val typeName = spec.typeName
        // Checks run in this order: Boolean, Long, Int, Double, then String. For the first four
        // the type name is matched against the primitive class. For example, a name matching int's
        // primitive class gives IntLookupValue, and a name matching none gives null.
        val value: Any? = when {
            ClassUtils.isType(Boolean::class.javaPrimitiveType!!, typeName) -> {
                DeferredLookup20<Boolean>(store, adUnitId)
            }

            ClassUtils.isType(Long::class.javaPrimitiveType!!, typeName) -> {
                LookupValueProvider<Long>(store, adUnitId)
            }

            ClassUtils.isType(Int::class.javaPrimitiveType!!, typeName) -> {
                IntLookupValue(store, adUnitId)
            }

            ClassUtils.isType(Double::class.javaPrimitiveType!!, typeName) -> {
                StringLookupThunk4(store, adUnitId)
            }

            ClassUtils.isType(String::class.java, typeName) -> {
                PreferenceNonBlankStringGetter(store, adUnitId)
            }

            else -> null
        }
        TypeAssertions.check(0, value)
        return value
    }
}
