/*
 * Builds a typed setting reader for the fixed key in placementId. The type comes from
 * valueSource.typeName, and the reader is returned as a nullable function.
 */
package unnamed

class PlacementLoaderFactory(val valueSource: StringPlacementLoader, val loader: SettingsStore): () -> Any? {
    val placementId: String = "ad_unit_team_page_bottom_banner"
    override fun invoke(): Any? {
        val type = valueSource.typeName
        // picks the reader matching the requested value type
        val value: Any? = if (ClassUtils.isTypeOf(Boolean::class.java, type)) {
            BooleanSettingReader(loader, placementId)
        } else if (ClassUtils.isTypeOf(Long::class.java, type)) {
            LongSettingReader(loader, placementId)
        } else if (ClassUtils.isTypeOf(Int::class.java, type)) {
            IntSettingReader(loader, placementId)
        } else if (ClassUtils.isTypeOf(Double::class.java, type)) {
            DoubleSettingReader(loader, placementId)
        } else if (ClassUtils.isTypeOf(String::class.java, type)) {
            StringSettingReader(loader, placementId)
        } else {
            // An unsupported type yields null rather than an exception.
            null
        }
        // A reader that does not implement a no-argument function type throws ClassCastException
        // here.
        return value as (() -> Any?)?
    }
}
