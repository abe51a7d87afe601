/*
 * Builds a reader for the openweb_spot_ids setting over the store. It picks one of five provider
 * classes by matching the descriptor's configKey against Boolean, Long, Int, Double or String, and
 * an unmatched key type yields null.
 */
package unnamed

class SpotIdsPreferenceProvider(
    private val descriptor: OpenWebSpotConfigSource,
    private val store: SettingsStore,
) : () -> Any? {

    private val spotIdsKey = "openweb_spot_ids"

    override fun invoke(): Any? {
        val type = descriptor.configKey

        val spotIds = when {
            isNamed(Boolean::class.java, type) -> ValueLoader(store, spotIdsKey)
            isNamed(Long::class.java, type) -> ResourceLookupThunk(store, spotIdsKey)
            isNamed(Int::class.java, type) -> LongPrefToIntProvider(store, spotIdsKey)
            isNamed(Double::class.java, type) -> DeferredLookup5(store, spotIdsKey)
            isNamed(String::class.java, type) -> StringPreference2(store, spotIdsKey)
            else -> null
        }

        return spotIds as (() -> Any?)?
    }
}
