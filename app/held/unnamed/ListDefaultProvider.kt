/*
 * Resolves a configuration value for the List type. A value read once from configStore wins;
 * otherwise the lookup goes to a chain of a store reader and a fallback reader.
 */
package unnamed

class ListDefaultProvider(
    val configStore: SettingsStore,
    val remoteSource: ScopedDependencies,
    val dispatcher: ErrorHandler
) : ConfigResolver {
    init {
        // Read but not used further
        val defaultErrorType = ErrorType.ConfigActivateError
    }

    val typeName = List::class.qualifiedName
    val lazyValue = lazy { readConfig(typeName, configStore) }
    val delegate = LazyFunctionChain(
        arrayOf<() -> Any?>(ConfigStoreReader(configStore)),
        ConfigFallbackReader(this)
    )

    override fun getValue(thisRef: Any?, property: ValueStore<*>): Any? {
        // A non-null cached value is invoked on every access, so the value it yields can differ
        // between reads.
        return (if (lazyValue.value != null) lazyValue.value?.invoke() else delegate.source.getValue(thisRef, property)).takeIf { it != null }
    }
}
