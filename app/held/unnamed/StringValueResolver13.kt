/*
 * Resolves a String setting for a delegated property, trying a lazily made store supplier first,
 * then the chain, and mapping null to an empty string.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

class StringValueResolver13(
    val store: SettingsStore,
    val scopedDependencies: ScopedDependencies,
    val errorHandler: ErrorHandler
) : ConfigResolver {
    val typeName: String = String::class.n()

    val defaultValue: Function0<*>? by lazy(TypedValueFactory3(this, store))
    val resolverChain = LazyFunctionChain(arrayOf<Function0<*>>(AdUnitIdProvider2(store)), ParamLoader(this))

    // A present supplier wins even when it yields null; the chain only runs without one.
    override fun resolve(thisRef: Any?, property: KProperty<*>): Any {
        val result = if (defaultValue != null) {
            defaultValue?.invoke()
        } else {
            resolverChain.resolver.resolve(thisRef, property)
        }
        // Example: a supplier that yields null makes resolve return "" without consulting the
        // chain.
        return result ?: ""
    }
}
