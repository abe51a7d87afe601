/*
 * Resolves a Boolean setting: a lazily made store supplier is preferred, else the store-backed
 * chain answers, and fallbackValue replaces a null result.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

class BooleanValueResolver1(
    val store: SettingsStore,
    val fallbackValue: Boolean?,
    val scopedDependencies: ScopedDependencies,
    val errorHandler: ErrorHandler
) : ConfigResolver {
    val typeName: String = Boolean::class.n()

    /**
     * Computed once, on the first read in resolve; a null result here routes every later call to
     * the chain.
     */
    val defaultValue: Function0<*>? by lazy(BooleanStoreProvider(this, store))
    val resolverChain = LazyFunctionChain(arrayOf<Function0<*>>(BooleanStoreSupplier(store)), BooleanJsonParser(this))

    // A present supplier wins even when it yields null; the chain only runs without one.
    override fun resolve(thisRef: Any?, property: KProperty<*>): Any? {
        val result = if (defaultValue != null) {
            defaultValue?.invoke()
        } else {
            resolverChain.resolver.resolve(thisRef, property)
        }
        return result ?: fallbackValue
    }
}
