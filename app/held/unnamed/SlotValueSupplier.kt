/*
 * Returns a reader for one fixed settings key, chosen by the holder's type name: primitive
 * Boolean, Long, Int or Double, or String, with null for any other type.
 */
package unnamed

class SlotValueSupplier(
    private val holder: StringOrEmptyMapper,
    private val store: SettingsStore,
) : () -> Any? {
    /**
     * Every reader built here uses this same key.
     */
    private val slotUuid = "slot_uuid_trending_mpu_1"

    override fun invoke(): Any? {
        val typeName = holder.typeName

        val value: Any? = when {
            ClassUtils.isType(Boolean::class.javaPrimitiveType, typeName) ->
                BooleanPreferenceReader(store, slotUuid)
            ClassUtils.isType(Long::class.javaPrimitiveType, typeName) ->
                StoredValueProvider(store, slotUuid)
            ClassUtils.isType(Int::class.javaPrimitiveType, typeName) ->
                IntPreferenceReader3(store, slotUuid)
            ClassUtils.isType(Double::class.javaPrimitiveType, typeName) ->
                ValueLookupThunk2(store, slotUuid)
            ClassUtils.isType(String::class.java, typeName) ->
                NonBlankStringProvider19(store, slotUuid)
            else -> null
        }

        // Runs on a null result too, before it is returned.
        Preconditions4.checkArity(0, value)

        return value
    }
}
