/*
 * Returns a lookup for one fixed settings slot, typed by the resolver's type name.
 */
package unnamed

class SlotPreferenceFactory(
    val spec: StringValueResolver6,
    val store: SettingsStore,
) : () -> Any? {
    /**
     * Every lookup built below reads this single key from store.
     */
    val slotId = "slot_uuid_competition_page_bottom_banner"

    override fun invoke(): Any? {
        val typeName = spec.typeName
        // Branches are tested in order and the first match wins; Boolean, Long, Int and Double
        // compare against primitive classes and String against its class. Any other type yields
        // null, and the result, null included, is passed to Checks.checkArity(0, it) before being
        // returned.
        return when {
            ClassUtils.matchesType(Boolean::class.javaPrimitiveType, typeName) -> ResourceLookupThunk2(store, slotId)
            ClassUtils.matchesType(Long::class.javaPrimitiveType, typeName) -> DeferredLookup6(store, slotId)
            ClassUtils.matchesType(Int::class.javaPrimitiveType, typeName) -> IntLookupAction(store, slotId)
            ClassUtils.matchesType(Double::class.javaPrimitiveType, typeName) -> DoubleLookup(store, slotId)
            ClassUtils.matchesType(String::class.java, typeName) -> StringLookup(store, slotId)
            else -> null
        }.also { Checks.checkArity(0, it) }
    }
}
