/*
 * Picks a value supplier for one fixed setting key from the type name the source reports.
 * Primitive boolean, long, int and double, and String, each get their own supplier bound to the
 * settings store and that key. Any other type name yields null. The chosen supplier is returned
 * without being invoked.
 */
package unnamed

class SlotValueFactory(
    private val source: StringSettingResolverTertiary,
    private val typeProvider: SettingsStore,
) : () -> (() -> Any?)? {

    /**
     * The single key that every supplier reads.
     */
    private val slotUuid = "slot_uuid_team_page_infinity_mpu"

    override fun invoke(): (() -> Any?)? {
        val typeName = source.typeName
        val goldTopCardRepository = when {
            ClassUtils.isType(Boolean::class.javaPrimitiveType, typeName) -> StoredStringSupplier(
                typeProvider,
                slotUuid
            )

            ClassUtils.isType(Long::class.javaPrimitiveType, typeName) -> ProviderLambda(
                typeProvider,
                slotUuid
            )

            ClassUtils.isType(Int::class.javaPrimitiveType, typeName) -> IntValueSupplier(
                typeProvider,
                slotUuid
            )

            ClassUtils.isType(Double::class.javaPrimitiveType, typeName) -> DeferredLookup10(
                typeProvider,
                slotUuid
            )

            ClassUtils.isType(String::class.java, typeName) -> StringValueSupplier(
                typeProvider,
                slotUuid
            )

            else -> null
        }
        // The cast lets the different supplier types share one nullable function type, and a null
        // result passes through unchanged.
        return goldTopCardRepository as (() -> Any?)?
    }
}
