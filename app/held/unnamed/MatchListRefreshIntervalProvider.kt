/*
 * Resolves a value for the MatchListRefreshIntervalConfig key. It prefers a function that
 * TypedConfigFactory builds once, and otherwise delegates to a chain of fallback functions.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.MatchListRefreshIntervalConfig

class MatchListRefreshIntervalProvider(
    val configLoader: SettingsStore,
    val preferences: ScopedDependencies,
    val logger: ErrorHandler,
) : ConfigResolver {
    val key: String? =
        MatchListRefreshIntervalConfig::class.qualifiedName

    /**
     * Computed on first access and then cached, so both reads in getValue see the same function.
     */
    private val lazyValue: (() -> Any?)? by lazy(
        TypedConfigFactory(this, configLoader),
    )

    private val fallbackValue = LazyFunctionChain(
        arrayOf<() -> Any?>(MatchRefreshIntervalProvider(configLoader)),
        MatchListIntervalConfigLoader(this),
    )

    // An available override wins, even when it yields null; otherwise the fallback chain is asked.
    operator override fun getValue(
        thisRef: Any?,
        property: ValueStore<*>,
    ): Any? =
        if (lazyValue != null) {
            lazyValue?.invoke()
        } else {
            fallbackValue.delegate.getValue(thisRef, property)
        }
}
