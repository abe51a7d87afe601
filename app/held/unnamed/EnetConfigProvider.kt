/*
 * Resolves the Enet templates config. A lazily computed override from the settings store wins when
 * present; otherwise resolution goes to a chain that starts with store-provided templates.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.enet.EnetTemplates

class EnetConfigProvider(
    val scope: SettingsStore,
    val apolloClient: ScopedDependencies,
    val fallbackProvider: ErrorHandler
) : ConfigResolver {

    val configKey: String? = EnetTemplates::class.simpleName

    /**
     * Evaluated once, and a null result is cached, so every later resolve keeps using the chain.
     */
    val lazyOverride = lazy { overrideSource(this, scope) }

    val chain = LazyFunctionChain(
        arrayOf<Function0<Any?>>(StoreTemplatesProvider(scope)),
        EnetTemplatesProvider(this),
    )

    override fun resolve(key: Any?, scope: ValueStore): Any? {
        return if (lazyOverride.value != null) {
            lazyOverride.value?.invoke()
        } else {
            chain.delegate.getValue(key, scope)
        }
    }
}
