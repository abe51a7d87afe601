/*
 * Supplies OpenWebSpotIds configuration as a property delegate. getValue first builds and invokes
 * a lazy SpotIdsPreferenceProvider. When that is absent, it falls back to AdConfigProviders, which
 * combines a key-value-store provider with a JSON-cache provider.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.OpenWebSpotIds
import kotlin.reflect.KProperty

class OpenWebSpotConfigSource(
    private val fetcher: KeyValueStore,
    private val cache: JsonConfig,
    private val logger: ErrorReporter
) : ConfigProvider {

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {

        return if (overrideProvider.value != null) overrideProvider.value?.invoke()
        else fallbackSource.provider.from(thisRef, property)
    }

    /**
     * This fully qualified class name is the lookup key shared by the preference provider and the
     * cache provider.
     */
    private val configKey = OpenWebSpotIds::class.qualifiedName

    /**
     * Built on first use, so the store is only touched once getValue runs.
     */
    private val overrideProvider = lazy {
        SpotIdsPreferenceProvider(configKey, fetcher)
    }
    private val fallbackSource = AdConfigProviders(
        arrayOf({ OpenWebSpotIdsProvider(fetcher) }),
        { OpenWebSpotIdsProvider(configKey, cache, logger) }
    )
}
