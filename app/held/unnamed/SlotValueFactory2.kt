/*
 * Acts as a no-argument function that builds a preference reader for one fixed slot id. The reader
 * type is chosen by matching slotDescriptor's type name against Boolean, Long, Int, Double and
 * String in that order, and the result is null when none matches.
 */
package unnamed

class SlotValueFactory2(val slotDescriptor: StringSettingLoader, val slotStore: SettingsStore) :
    () -> Any? {
    val slotId = "slot_uuid_match_page_top_mpu"

    override fun invoke(): Any? {
        val slotType = slotDescriptor.typeName
        // The first matching check wins. The cast gives every branch the common nullable function
        // type, and an unmatched type yields null.
        val slotValue =
            when {
                TypeMatcher.matches(Boolean::class.java, slotType) ->
                    BooleanPreferenceReader(slotStore, slotId)
                TypeMatcher.matches(Long::class.java, slotType) ->
                    LongPreferenceReader(slotStore, slotId)
                TypeMatcher.matches(Int::class.java, slotType) ->
                    IntegerPreferenceReader(slotStore, slotId)
                TypeMatcher.matches(Double::class.java, slotType) ->
                    DoublePreferenceReader(slotStore, slotId)
                TypeMatcher.matches(String::class.java, slotType) ->
                    StringPreferenceReader3(slotStore, slotId)
                else -> null
            } as (() -> Any?)?
        return slotValue
    }
}
