/*
 * Holds five component lists and lets callers derive a changed copy through Builder. Builder
 * starts from an existing registry's lists and appends entries. build() then turns each list into
 * an immutable list, so a registry never sees later builder changes.
 */
package unnamed

import kotlinx.collections.immutable.toImmutableList

internal class ComponentRegistry(
    val interceptors: List<SuspendDecoder>,
    val keyTypes: List<Pair<TypeKey<out Any, out Any>, Class<out Any>>>,
    val scaleTypes: List<Pair<ValueFormatter<out Any>, Class<out Any>>>,
    val valueTypes: List<Pair<ModelLoader.Factory<out Any>, Class<out Any>>>,
    val runners: List<DataSourceFactory>,
) {
    /**
     * Empty registry, the usual starting point for Builder(ComponentRegistry()).
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    /**
     * Only keyTypes and valueTypes have add methods. interceptors and scaleTypes are private and
     * pass through to build() unchanged. valueTypes and runners are public mutable lists, so
     * callers may also edit them directly.
     */
    class Builder(registry: ComponentRegistry) {

        private val interceptors = registry.interceptors.toMutableList()
        private val keyTypes = registry.keyTypes.toMutableList()
        private val scaleTypes = registry.scaleTypes.toMutableList()
        val valueTypes = registry.valueTypes.toMutableList()
        val runners = registry.runners.toMutableList()

        // apply returns this Builder, so calls can be chained, e.g. Builder(r).addKeyType(k,
        // c).build().
        fun addKeyType(key: TypeKey<out Any, out Any>, type: Class<out Any>) = apply {
            keyTypes.add(key to type)
        }

        fun <T : Any> addValueType(factory: ModelLoader.Factory<T>, type: Class<T>) = apply {
            valueTypes.add(factory to type)
        }

        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors.toImmutableList(),
                keyTypes.toImmutableList(),
                scaleTypes.toImmutableList(),
                valueTypes.toImmutableList(),
                runners.toImmutableList(),
            )
        }
    }
}
