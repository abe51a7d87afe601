/*
 * Chooses, from slotState.typeName, which storage reader to build over slotContext for the key
 * slot_uuid_matches_bottom_banner, and returns it as a no-argument function.
 */
package unnamed

class TypedSlotFactory(
    @JvmField val slotState: StringResolverB<*>,
    @JvmField val slotContext: KeyValueStore,
) : () -> (() -> Any?)? {

    @JvmField
    val flagKey =
        "slot_uuid_matches_bottom_banner"

    override operator fun invoke(): (() -> Any?)? {
        val typeName = slotState.typeName
        // Checks run in order and the first match wins. A type name that matches none of the five
        // gives null.
        val slot: Any? = when {
            TypeNames.matches(Boolean::class.java, typeName) -> BooleanStorageAction(slotContext, flagKey)
            TypeNames.matches(Long::class.java, typeName) -> LongStorageAction(slotContext, flagKey)
            TypeNames.matches(Int::class.java, typeName) -> StorageIntAction(slotContext, flagKey)
            TypeNames.matches(Double::class.java, typeName) -> KeyedRepositoryLookup(slotContext, flagKey)
            TypeNames.matches(String::class.java, typeName) -> NonBlankValueLookup(slotContext, flagKey)
            else -> null
        }
        return slot as (() -> Any?)?
    }
}
