/*
 * Resolves a String setting through a lazily made supplier when present, otherwise through the
 * store-backed chain, returning an empty string for null.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

class StringValueResolver7(
    val store: SettingsStore,
    val scopedDependencies: ScopedDependencies,
    val errorHandler: ErrorHandler
) : ConfigResolver {
    val typeName: String = String::class.n()

    val defaultValue: Function0<*>? by lazy(PreferenceValueProvider3(this, store))
    val resolverChain = LazyFunctionChain(arrayOf<Function0<*>>(BottomBannerAdProvider(store)), AdUnitKeyParser(this))

    // A present supplier wins even when it yields null; the chain only runs without one.
    override fun resolve(thisRef: Any?, property: KProperty<*>): Any {
        val result = if (defaultValue != null) {
            // The safe call is required since a delegated property cannot be smart-cast; both
            // reads get the same cached supplier.
            defaultValue?.invoke()
        } else {
            resolverChain.resolver.resolve(thisRef, property)
        }
        return result ?: ""
    }
}
