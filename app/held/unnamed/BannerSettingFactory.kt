package unnamed

/**
 * Creates the reader for the competition page bottom banner ad unit setting,
 * choosing it by the type the setting is declared with
 * @property store [SettingsStore] the setting's value is read from
 */
class BannerSettingFactory(
    val setting: SettingDescriptor,
    val store: SettingsStore
) : Function0<Any?> {

    /**
     * Every reader is built with this same key, so only the read type varies.
     */
    val bannerAdUnitKey = "ad_unit_competition_page_bottom_banner"

    /**
     * Creates the reader matching the setting's type
     * @return the reader, or null when the type is not supported
     */
    override fun invoke(): Any? {
        val typeName = setting.typeName
        // Types are checked in order and the first match wins; an unsupported type returns null
        // instead of throwing.
        return when {
            TypeNames.matches(Boolean::class.java, typeName) -> AdUnitProvider3(store, bannerAdUnitKey)
            TypeNames.matches(Long::class.java, typeName) -> ProviderValueLambda(store, bannerAdUnitKey)
            TypeNames.matches(Int::class.java, typeName) -> IntFromLongSupplier(store, bannerAdUnitKey)
            TypeNames.matches(Double::class.java, typeName) -> CacheLookupFunction(store, bannerAdUnitKey)
            TypeNames.matches(String::class.java, typeName) -> NonBlankStringSupplier3(store, bannerAdUnitKey)
            else -> null
        }
    }
}
