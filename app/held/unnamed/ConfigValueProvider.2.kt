/*
 * Resolves a config value from a lazily built TypedValueSupplier, or else from a resolver chain
 * whose error handler reports a ConfigActivateError tagged with List's qualified name.
 */
package unnamed

class ConfigValueProvider(
    private val config: SettingsStore,
    private val serializer: ScopedDependencies,
    private val dispatcher: ErrorHandler
) : ConfigResolver {
    private val typeName = List::class.qualifiedName
    private val lazyValue = lazy { TypedValueSupplier(serializer, config) }
    private val interceptors = LazyFunctionChain<Any, ValueStore, Any?>(
        TopPlayersProvider(config),
        errorHandler = {
            dispatcher(ErrorDetector.KotlinX(ConfigErrorKind.ConfigActivateError, typeName))
        }
    )

    /**
     * The first read of lazyValue.value builds the supplier from serializer and config.
     */
    override fun invoke(data: Any?, version: ValueStore): Any? = if (lazyValue.value != null) {
        lazyValue.value?.invoke()
    } else {
        interceptors.resolver.invoke(data, version)
    }
}
