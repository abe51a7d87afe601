/*
 * Builds a bottom-banner slot whose class depends on the type in config.private, giving each
 * variant the same storage provider and fixed key.
 */
package unnamed

class BottomBannerSlotFactory(private val config: SettingsConfig, private val storageProvider: SettingsStorage) : () -> Any? {

    private val configKey = "slot_uuid_article_bottom_banner"

    override fun invoke(): Any? {
        // Branches are tried in order and the first matching type wins; an unmatched type yields
        // null, which still goes through checkSlot and is returned.
        val slot = when {
            Boolean::class.javaPrimitiveType.isTypeAssignable(config.private) -> BottomBannerSlotImpl(storageProvider, configKey)
            Long::class.javaPrimitiveType.isTypeAssignable(config.private) -> BottomBannerSlotConfig(storageProvider, configKey)
            Int::class.javaPrimitiveType.isTypeAssignable(config.private) -> BottomBannerSlot(storageProvider, configKey)
            Double::class.javaPrimitiveType.isTypeAssignable(config.private) -> BottomBannerSlotPropKey(storageProvider, configKey)
            String::class.java.isTypeAssignable(config.private) -> BottomBannerSlotOption(storageProvider, configKey)
            else -> null
        }
        checkSlot(0, slot)
        return slot
    }
}
