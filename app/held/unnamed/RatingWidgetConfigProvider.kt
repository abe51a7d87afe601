/*
 * Loads the rating widget config. It uses an override supplier looked up on first use, or, when
 * there is none, a chain that tries the stored value and then a default.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.feedback.RatingWidgetConfig

class RatingWidgetConfigProvider(
    val storage: SettingsStore,
    val json: ScopedDependencies,
    val logger: ErrorHandler,
) : ConfigResolver {

    val configClassName = RatingWidgetConfig::class.simpleName
    /**
     * Lazy, so the override lookup runs once on first load and its result is kept, including a
     * null result.
     */
    val lazyFallback: Lazy<Function0<*>?> = lazy(RatingWidgetOverrideLookup(this, storage))
    val fallbackChain = LazyFunctionChain(arrayOf(RatingWidgetStoredValue(storage)), RatingWidgetDefaultValue(this))

    // An override supplier, when present, takes precedence over the fallback chain.
    override fun load(traceId: Any?, scope: ValueStore): Any? {
        return if (lazyFallback.value != null) {
            lazyFallback.value?.invoke()
        } else {
            fallbackChain.resolver.load(traceId, scope)
        }
    }
}
