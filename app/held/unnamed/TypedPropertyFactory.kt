/*
 * Picks a storage accessor for a fixed slot key by matching the descriptor's type name against
 * Boolean, Long, Int, Double and String, and returns null for any other type.
 */
package unnamed

class TypedPropertyFactory(
    val argumentDescriptor: StringSettingResolverSenary,
    val slotOwner: SettingsStore,
) : () -> Any? {
    val slotUuid = "slot_uuid_article_mpu_2"
    override operator fun invoke(): Any? {
        val type = argumentDescriptor.typeName
        // The checks run in order and the first match wins; a String type name, for example, fails
        // four checks and reaches the fifth branch.
        val delegate = when {
            TypeMatcher.matches(Boolean::class.java, type) -> StorageStringAction(slotOwner, slotUuid)
            TypeMatcher.matches(Long::class.java, type) -> StringKeyLookup(slotOwner, slotUuid)
            TypeMatcher.matches(Int::class.java, type) -> IntKeyLookup(slotOwner, slotUuid)
            TypeMatcher.matches(Double::class.java, type) -> StringLookupSupplier(slotOwner, slotUuid)
            TypeMatcher.matches(String::class.java, type) -> NonBlankStringLookup4(slotOwner, slotUuid)
            else -> null
        }

        // The delegate is cast to a no-argument function, and a null delegate passes through the
        // nullable cast.
        return delegate as (() -> Any?)?
    }
}
