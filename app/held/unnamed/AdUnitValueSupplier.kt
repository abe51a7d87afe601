/*
 * Picks a typed preference reader for the fixed ad unit key by matching the descriptor's type name
 * against Boolean, Long, Int, Double and String, returning null when none matches.
 */
package unnamed

internal class AdUnitValueSupplier(
    private val descriptor: StringLinkLoader,
    private val store: SettingsStore,
) : () -> Any? {

    private val adUnitId: String = "ad_unit_player_page_bottom_banner"

    override fun invoke(): Any? {
        val type = descriptor.typeName
        // Checks run top to bottom and the first match decides which reader is built.
        return when {
            isClassOrPrimitive(Boolean::class.java, type) -> BooleanPreferenceReader2(store, adUnitId)
            isClassOrPrimitive(Long::class.java, type) -> LongPreferenceReader2(store, adUnitId)
            isClassOrPrimitive(Int::class.java, type) -> IntPreferenceReader2(store, adUnitId)
            isClassOrPrimitive(Double::class.java, type) -> DoublePreferenceReader2(store, adUnitId)
            isClassOrPrimitive(String::class.java, type) -> StringPreferenceReader2(store, adUnitId)
            else -> null
        }
    }
}
