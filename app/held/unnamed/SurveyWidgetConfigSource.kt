/*
 * Resolves survey widget config values, preferring a lazily built value provider and otherwise
 * delegating to a remote provider chain with a loader fallback.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.feedback.SurveyWidgetConfig

internal class SurveyWidgetConfigSource(
    private val remoteSource: SettingsStore,
    private val options: ScopedDependencies,
    private val logger: ErrorHandler,
) : ConfigResolver {
    private val configName: String? = SurveyWidgetConfig::class.simpleName
    private val fallbackChain = LazyFunctionChain(
        arrayOf(SurveyWidgetProvider(remoteSource)),
        SurveyWidgetConfigLoader(this),
    )
    private val fallbackLazy = lazy(SurveyValueProvider(this, remoteSource))
    /**
     * The lazy caches its value, so reading it twice builds the provider only once.
     */
    override fun resolve(selector: Any?, key: KmeApi): Any? = if (fallbackLazy.value != null) {
        fallbackLazy.value?.invoke()
    } else {
        fallbackChain.resolver.resolve(selector, key)
    }
}
