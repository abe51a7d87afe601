/*
 * Resolves a value for a key and property: if the lazily built value is a function it is invoked,
 * otherwise the lookup goes to the chain's delegate.
 */
package unnamed

class ConfigurableProvider(
    private val resolver: SettingsStore,
    private val dataSource: ScopedDependencies,
    private val scope: ErrorHandler,
) : ConfigResolver {
    init {
        ConfigErrorKind.ConfigActivateError
    }

    private val type: String? = List::class.qualifiedName
    private val lazyValue = lazy(ResurfaceCountPreferenceFactory(this, resolver))
    private val chain = LazyFunctionChain(
        arrayOf(
            AuthResurfaceCountsFlag(resolver),
        ),
        AuthResurfaceCountsProvider(this),
    )

    /**
     * The lazy value is computed once, on first access; a null or non-function result falls
     * through to the chain.
     */
    override fun resolve(key: Any?, loader: KProperty<*>): Any? {
        return if ((lazyValue.value as? () -> Any?) != null) { (lazyValue.value as? () -> Any?)?.invoke() } else { chain.delegate.getValue(key, loader) }
    }
}
