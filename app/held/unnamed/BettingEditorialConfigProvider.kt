/*
 * Supplies the BettingEditorialConfig value as a property delegate and decides on every read which
 * source to use. The primary resolver is built only on the first getValue call, because it is
 * lazy. When that resolver is null, the read goes through a chain that holds one dev-API resolver
 * plus a fallback handler given this provider.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.betting.BettingEditorialConfig

/**
 * Uses the lazily created primary resolver when there is one, otherwise the fallback resolver chain.
 */
class BettingEditorialConfigProvider(
    val sdFactoryFactory: SdFactoryFactory,
    val remoteConfigProvider: ConfigProvider,
    val eventLoggingService: EventLoggingService
) : ConfigResolver {
    val configClassFullName = BettingEditorialConfig::class.qualifiedName

    val primaryConfigResolver: (() -> Any?)? by lazy(PrimaryConfigLookup(this, sdFactoryFactory))

    val fallbackConfigResolver = ConfigResolverChain(
        arrayOf<() -> Any?>(DevApiEditorialConfigResolver(sdFactoryFactory)),
        ConfigFallbackHandler(this),
    )

    override operator fun getValue(thisRef: Any?, property: KoinDefinitionMetaData<*>): Any? =
        if (primaryConfigResolver != null) primaryConfigResolver?.invoke()
        else fallbackConfigResolver.delegate.getValue(thisRef, property)
}
