/*
 * Chooses a settings lookup for the fixed key by comparing config.typeCluster with Boolean, Long,
 * Int, Double and String in that order. Any other type name gives null.
 */
package unnamed

class TypedPreferenceProvider(val config: ConfigTypeSettingsProvider, val settings: SettingsStore): () -> Any? {
    val key: String = "ad_unit_my_feed_top_mpu"

    override fun invoke(): Any? {
        val typeName = config.typeCluster
        val lookup = when {
            matchesType(Boolean::class.java, typeName) -> {
                BooleanLookup(settings, key)
            }
            matchesType(Long::class.java, typeName) -> {
                LongLookup(settings, key)
            }
            matchesType(Int::class.java, typeName) -> {
                IntLookup(settings, key)
            }
            matchesType(Double::class.java, typeName) -> {
                // Double uses the general SettingLookup rather than a type-specific one.
                SettingLookup(settings, key)
            }
            matchesType(String::class.java, typeName) -> {
                StringLookup(settings, key)
            }
            else -> null
        }
        // The lookup object itself is returned; no setting value is read here.
        return lookup

    }

}
