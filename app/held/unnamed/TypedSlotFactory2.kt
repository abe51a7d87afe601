/*
 * Picks a settings reader for one fixed banner slot key from the descriptor's type name. Types are
 * tested in order: Boolean, Long, Int, Double, then String. An unmatched type name gives null, so
 * callers must handle the case where there is no reader.
 */
package unnamed

class TypedSlotFactory2(
    val descriptor: StringBannerLoader,
    val slotHost: SettingsStore,
) : () -> (() -> Any?)? {
    /**
     * Every reader built here looks up this one key in the settings store.
     */
    val slotId = "slot_uuid_competition_page_top_banner"

    override fun invoke(): (() -> Any?)? {
        val typeName = descriptor.typeName
        val result: Any? = when {
            TypeMatcher.matches(Boolean::class.java, typeName) -> {
                BooleanSlotReader(
                    slotHost,
                    slotId,
                )
            }
            TypeMatcher.matches(Long::class.java, typeName) -> {
                LongSlotReader(
                    slotHost,
                    slotId,
                )
            }
            TypeMatcher.matches(Int::class.java, typeName) -> {
                IntSlotReader(
                    slotHost,
                    slotId,
                )
            }
            TypeMatcher.matches(Double::class.java, typeName) -> {
                DoubleSlotReader(
                    slotHost,
                    slotId,
                )
            }
            TypeMatcher.matches(String::class.java, typeName) -> {
                StringSlotReader(
                    slotHost,
                    slotId,
                )
            }
            else -> null
        }
        // The chosen reader, or null, is returned typed as a no-argument function.
        return result as (() -> Any?)?
    }
}
