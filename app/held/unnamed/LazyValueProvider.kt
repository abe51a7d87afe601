/*
 * Supplies a delegated value from a lazily resolved factory. The factory is computed at most once,
 * from this provider and the settings store. When it resolves to null, every read falls back to a
 * delegate chain built from an optional tab provider and a bottom tab parser.
 */
package unnamed

import kotlin.reflect.KProperty
class LazyValueProvider(
    val source: SettingsStore,
    val handler: ErrorReporter,
    val config: JsonConfig
) : ConfigProvider {
    val listType: String? = List::class.qualifiedName
    val lazyValue: Lazy<(() -> Any?)?> = lazy(TypedValueProvider2(this, source))
    val functionHolder = LazyFunctionChain(
        arrayOf(
            OptionalTabProvider(source)
        ),
        OptionalBottomTabParser(this)
    )

    // Uses the lazily resolved factory when there is one, otherwise the fallback chain
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val factory = lazyValue.value
        return if (factory != null) {
            lazyValue.value?.invoke()
        } else {
            functionHolder.delegate.getValue(thisRef, property)
        }
    }
}
