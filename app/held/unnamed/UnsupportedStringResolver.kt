/*
 * Implements ConfigResolver for a String type but resolves nothing: reading a property delegated
 * to it throws.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

class UnsupportedStringResolver(
    val store: SettingsStore,
    val scopedDependencies: ScopedDependencies,
    val errorHandler: ErrorHandler
) : ConfigResolver {
    val typeName: String = String::class.n()

    init {
        // Both are built and discarded; this resolver never produces a value.
        lazy(PlaceholderProvider(this, store))
        LazyFunctionChain(arrayOf<Function0<*>>(PlaceholderSupplier(store)), ForceUpdateConfigLoader(this))
    }

    /**
     * Throws unconditionally, ignoring thisRef, property and the store.
     */
    override fun resolve(thisRef: Any?, property: KProperty<*>): Any = throw NullPointerException()
}
