/*
 * Chooses a settings-store lookup for one fixed slot key, based on the Java type named by the
 * config property.
 */
package unnamed

public class TypedValueFactory10(
    private val property: RemoteConfig.UnsupportedResolverSecondary,
    private val store: SettingsStore,
) : () -> Any? {
    private val slotKey = "slot_uuid_team_page_middle_mpu"
    override fun invoke(): Any? {
        val tClass = property.typeName
        // Types are checked in order: Boolean, Long, Int, Double, then String. The first match
        // wins. Any other type name gives null. Every branch reads the same slotKey.
        return when {
            TypeNames.matches(Boolean::class.java, tClass) -> BooleanLookup(store, slotKey)
            TypeNames.matches(Long::class.java, tClass) -> StringLookupFunction4(store, slotKey)
            TypeNames.matches(Int::class.java, tClass) -> NullableIntSupplier(store, slotKey)
            TypeNames.matches(Double::class.java, tClass) -> LookupAction2(store, slotKey)
            TypeNames.matches(String::class.java, tClass) -> StringLookup(store, slotKey)

            else -> null
        }
    }
}
