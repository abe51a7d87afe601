/*
 * Supplies an Int through delegation. A lazily created override supplier takes priority, otherwise
 * the chained provider answers, and defaultValue covers null.
 */
package unnamed

import kotlin.reflect.KProperty

class IntegerOrDefaultResolver(
    val settingsStore: KeyValueStore,
    val defaultValue: Int,
    val dependencies: JsonConfig,
    val errorReporter: ErrorReporter?,
) : ConfigProvider {
    val typeName = Int::class.simpleName
    val lazyOverride = lazy(
        TypedValueFactory5(this, settingsStore)
    )
    val fallbackChain = ChainedProvider(
        arrayOf(IntegerDefaultProvider(settingsStore)),
        MatchListDaysLoader(this)
    )

    // An override supplier wins when present; otherwise the fallback chain answers. Null yields the default.
    override operator fun getValue(thisRef: Any, property: KProperty<*>): Int {
        // Example: with defaultValue 5, no supplier and a chain returning null, each read yields
        // 5. A chain answer of 0 is kept, since only null is replaced.
        return (if (lazyOverride.value != null) lazyOverride.value?.invoke() else fallbackChain.chain.getValue(thisRef, property)) ?: defaultValue
    }
}
