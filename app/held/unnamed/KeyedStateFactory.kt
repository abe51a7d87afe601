/*
 * Picks a settings reader for one fixed slot key, based on the type name reported by typeSource.
 * The name is checked against Boolean, Long, Int, Double and String, in that order.
 */
package unnamed

class KeyedStateFactory(
    private val typeSource: StringCaptionLoader,
    private val store: SettingsStore,
) : () -> Any? {
    /**
     * Every reader created here reads this same key.
     */
    private val slotUuid: String = "slot_uuid_competition_page_top_mpu"

    override fun invoke(): Any? {
        val typeName = typeSource.typeName
        val result = when {
            TypeNames.matches(Boolean::class.java, typeName) ->
                BooleanSettingReader(store, slotUuid)
            TypeNames.matches(Long::class.java, typeName) ->
                LongSettingReader(store, slotUuid)
            TypeNames.matches(Int::class.java, typeName) ->
                IntSettingReader(store, slotUuid)
            TypeNames.matches(Double::class.java, typeName) ->
                DoubleSettingReader(store, slotUuid)
            TypeNames.matches(String::class.java, typeName) ->
                StringSettingReader(store, slotUuid)
            else -> null
        }
        TypeCheck.verify(0, result)
        return result
    }
}
