/*
 * Resolves the interstitial config property, taking the lazily loaded function from ConfigLoader
 * when it yields one and otherwise delegating to a chain. That chain runs DefaultConfigProvider as
 * its prebuild step and InterstitialConfigLoader as its block.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.InterstitialConfigSchema

class InterstitialConfigHandler(
    val configStore: SettingsStore,
    val scope: ScopedDependencies,
    val tracker: ErrorHandler,
) : ConfigResolver {
    val schemaName = Reflection.kotlinClass(InterstitialConfigSchema::class.java).typeName()

    /**
     * When present, this is used instead of [chain].
     */
    val lazyValue = LazyFactory.lazy(
        ConfigLoader(interstitialConfigHandler = this, configStore = configStore),
    )

    val chain: LazyFunctionChain = LazyFunctionChain(
        prebuild = arrayOf(
            DefaultConfigProvider(configStore = configStore),
        ),
        block = InterstitialConfigLoader(interstitialConfigHandler = this),
    )

    /**
     * The lazy value is read twice; if it is non-null, the chain is never consulted for this call.
     */
    override fun resolve(root: Any?, property: ConfigProperty): Any? = if (lazyValue.value != null) {
        lazyValue.value?.invoke()
    } else {
        chain.delegate.resolve(root, property)
    }
}
