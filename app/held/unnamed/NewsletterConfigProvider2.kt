/*
 * Resolves a newsletter config value for a delegated property. An override function, loaded once
 * through NewsletterOverrideLoader, is preferred; otherwise resolution goes to a chain built from
 * NewsletterConfigProvider and NewsletterConfigFallback.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.NewsletterConfigSchema
import kotlin.reflect.KProperty

class NewsletterConfigProvider2(
    val configSource: SettingsStore,
    val schemaResolver: ScopedDependencies,
    val fallbackProvider: ErrorHandler
) : ConfigResolver {
    val schemaName = NewsletterConfigSchema::class.simpleName
    /**
     * Computed on the first resolve only; a null result sends every later resolve to
     * chainedProvider.
     */
    val lazyOverride: Lazy<(() -> Any?)?> = lazy(NewsletterOverrideLoader(this, configSource))
    val chainedProvider: LazyFunctionChain = LazyFunctionChain(
        arrayOf<() -> Any?>(NewsletterConfigProvider(configSource)),
        NewsletterConfigFallback(this)
    )

    // An available override wins over the chained providers
    override fun resolve(value: Any?, property: KProperty<*>): Any? {
        return if (lazyOverride.value != null) lazyOverride.value?.invoke() else chainedProvider.delegate.resolve(value, property)
    }
}
