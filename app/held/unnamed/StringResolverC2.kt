/*
 * Resolves a String property: a non-null lazy override supplies it, else the fallback chain does,
 * and a null from either path becomes the empty string.
 */
package unnamed

import kotlin.reflect.KProperty
class StringResolverC2(
    val store: KeyValueStore,
    val jsonConfig: JsonConfig,
    val errorReporter: ErrorReporter,
) : ConfigProvider {

    val typeName = String::class.simpleName

    /**
     * Built once, on the first resolve; later reads reuse the cached result.
     */
    val lazyOverride = lazy(SlotUuidMatchOverride(this, store))

    val fallbackChain = FallbackChain(
        arrayOf<() -> String?>(SlotUuidMatchLookup(store)),
        SlotUuidMatchFallback(this),
    )

    // A present override decides the value alone, even when it yields null.
    override fun resolve(instance: Any?, property: KProperty<*>): Any =
        ((if (lazyOverride.value != null) lazyOverride.value?.invoke() else fallbackChain.resolver.resolve(instance, property)) ?: "")
}
