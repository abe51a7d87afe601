package unnamed

import kotlin.reflect.KProperty

class StringOrEmptyProvider(
    val settingsStore: KeyValueStore,
    val dependencies: JsonConfig,
    val errorReporter: ErrorReporter?,
) : ConfigProvider {
    val typeName = String::class.simpleName
    /**
     * Looked up once, on first read, then cached.
     */
    val lazyOverride = lazy(
        PrimitiveSlotCreator(this, settingsStore)
    )
    val fallbackChain = ChainedProvider(
        arrayOf(MyFeedSlotProvider(settingsStore)),
        JsonValueParser2(this)
    )

    // An override supplier wins when present; otherwise the fallback chain answers. Null yields the default.
    override operator fun getValue(thisRef: Any, property: KProperty<*>): String {
        // A present override that returns null gives ""; the fallback chain is not consulted then.
        return (if (lazyOverride.value != null) lazyOverride.value?.invoke() else fallbackChain.chain.getValue(thisRef, property)) ?: ""
    }
}
