/*
 * Resolves a Boolean property: a non-null lazy override supplies it, else the fallback chain does,
 * and a null from either becomes defaultValue, which may itself be null.
 */
package unnamed

import kotlin.reflect.KProperty
class BooleanResolverA3(
    val store: KeyValueStore,
    val defaultValue: Boolean?,
    val jsonConfig: JsonConfig,
    val errorReporter: ErrorReporter,
) : ConfigProvider {

    val typeName = Boolean::class.simpleName

    /**
     * Built once, on the first resolve; later reads reuse the cached result.
     */
    val lazyOverride = lazy(AdsFlagOverrideFactory(this, store))

    val fallbackChain = FallbackChain(
        arrayOf<() -> Boolean?>(AdsFlagProvider(store)),
        AdsFlagReader(this),
    )

    // A present override decides the value alone, even when it yields null.
    override fun resolve(instance: Any?, property: KProperty<*>): Any? =
        (if (lazyOverride.value != null) lazyOverride.value?.invoke() else fallbackChain.resolver.resolve(instance, property)) ?: defaultValue
}
