/*
 * Keeps the store, JSON config and error reporter and names its type String, but its resolve
 * throws NullPointerException on every call instead of yielding a value.
 */
package unnamed

import kotlin.reflect.KProperty
class StubC0(
    val store: KeyValueStore,
    val jsonConfig: JsonConfig,
    val errorReporter: ErrorReporter,
) : ConfigProvider {

    val typeName = String::class.simpleName

    init {
        lazy(StoredValueFactory(this, store))
        FallbackChain(
            arrayOf<() -> String?>(TopBannerProvider(store)),
            TopBannerValueFactory(this),
        )
    }

    override fun resolve(instance: Any?, property: KProperty<*>): Any {
        throw NullPointerException()
    }
}
