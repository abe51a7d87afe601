/*
 * Keeps the store, JSON config and error reporter and names its type Boolean, but its resolve
 * throws NullPointerException on every call instead of yielding a value.
 */
package unnamed

import kotlin.reflect.KProperty
class BooleanStubB0(
    val store: KeyValueStore,
    val defaultValue: Boolean?,
    val jsonConfig: JsonConfig,
    val errorReporter: ErrorReporter,
) : ConfigProvider {

    val typeName = Boolean::class.simpleName

    init {
        lazy(StubOverrideFactory(this, store))
        FallbackChain(
            arrayOf<() -> Boolean?>(StubProvider(store)),
            StubFallbackLoader(this),
        )
    }

    override fun resolve(instance: Any?, property: KProperty<*>): Any {
        throw NullPointerException()
    }
}
