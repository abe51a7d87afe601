/*
 * Builds a getter for the fixed slot key. It picks the getter kind by matching the holder's type
 * name against Boolean, Long, Int, Double and String in that order. Any other type yields null.
 */
package unnamed

class PrimitiveSlotCreator(
    private val holder: StringOrEmptyProvider,
    private val owner: SettingsStore,
) : Function0<Any?> {
    private val slotId = "slot_uuid_my_feed_mpu_1"

    override fun invoke(): Any? {
        val primitiveValue = when {
            Checks.matchesType(Boolean::class.java, holder.typeName) -> BooleanSettingGetter(owner, slotId)
            Checks.matchesType(Long::class.java, holder.typeName) -> LongSettingGetter(owner, slotId)
            Checks.matchesType(Int::class.java, holder.typeName) -> IntSettingGetter(owner, slotId)
            Checks.matchesType(Double::class.java, holder.typeName) -> DoubleSettingGetter(owner, slotId)
            Checks.matchesType(String::class.java, holder.typeName) -> StringSettingGetter(owner, slotId)
            else -> null
        }

        return primitiveValue as (() -> Any?)?
    }
}
