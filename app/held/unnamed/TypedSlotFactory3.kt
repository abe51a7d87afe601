/*
 * Chooses a settings-backed slot for one fixed key, based on field.typeName. The checks run in
 * order for Boolean, Long, Int, Double and String, and the first match decides. The chosen slot is
 * returned cast to a nullable function type.
 */
package unnamed

class TypedSlotFactory3(
    private val field: StringValueResolver14,
    private val settingsStore: SettingsStore
) : () -> Any? {
    /**
     * Every slot type reads and writes this same key in settingsStore.
     */
    private val slotId = "slot_uuid_team_page_top_mpu"

    override fun invoke(): Any? {
        val property = when {
            TypeNames.isType(Boolean::class.java, field.typeName) -> {
                BooleanSlot(
                    settingsStore,
                    slotId
                )
            }

            TypeNames.isType(Long::class.java, field.typeName) -> {
                LongSlot(
                    settingsStore,
                    slotId
                )
            }

            TypeNames.isType(Int::class.java, field.typeName) -> {
                NullableIntReader(
                    settingsStore,
                    slotId
                )
            }

            TypeNames.isType(Double::class.java, field.typeName) -> {
                DoubleSlot(
                    settingsStore,
                    slotId
                )
            }

            TypeNames.isType(String::class.java, field.typeName) -> {
                StringSlot(
                    settingsStore,
                    slotId
                )
            }

            else -> {
                // Any other type name gives no slot, so invoke returns null.
                null
            }
        }
        return property as (() -> Any?)?
    }
}
