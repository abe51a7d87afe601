/*
 * Picks a typed reader for the fixed storage key by testing valueSpec.typeName against Boolean,
 * Long, Int, Double and String, in that order, and taking the first match.
 */
package unnamed

class TypedPrefProvider(
    val valueSpec: StringResolver.ValueSpec,
    val store: SettingsStore
) : () -> Any? {
    val storageKey = "slot_uuid_player_page_infinity_mpu"
    override fun invoke(): Any? {
        val value = when {
            TypeNames.matches(Boolean::class.java, valueSpec.typeName) -> BooleanPrefReader(store, storageKey)
            TypeNames.matches(Long::class.java, valueSpec.typeName) -> LongPrefReader(store, storageKey)
            TypeNames.matches(Int::class.java, valueSpec.typeName) -> IntPrefReader(store, storageKey)
            TypeNames.matches(Double::class.java, valueSpec.typeName) -> DoublePrefReader(store, storageKey)
            TypeNames.matches(String::class.java, valueSpec.typeName) -> StringPrefReader(store, storageKey)
            else -> null
        }

        // Returns the reader itself rather than a stored value. An unmatched type name gives null.
        return value as (() -> Any?)?
    }
}
