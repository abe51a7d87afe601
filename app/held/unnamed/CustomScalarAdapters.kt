/*
 * Holds a map of named adapters plus a PathFilter, and registers itself as a coroutine context
 * element under its companion key so it can be stored in and looked up from a CoroutineContext.
 * Builder2 collects adapters in insertion order and builds instances, and toBuilder starts a new
 * builder from an instance's adapters.
 */
package unnamed

import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import com.apollographql.apollo3.api.Adapter

class CustomScalarAdapters(
    adapters: LinkedHashMap<String, Adapter<*>>,
    val adapter: PathFilter
) : CoroutineContext.Element {
    val adapters: Map<String, Adapter<*>> = adapters

    class Builder2 {
        val adapters = LinkedHashMap<String, Adapter<*>>()
        var adapter: PathFilter = PathFilter.Builder().build()

        /**
         * The builder's own map is handed over by reference, so puts made to the builder after
         * build also show up in the built instance.
         */
        fun build(): CustomScalarAdapters =
            CustomScalarAdapters(
                adapters = adapters,
                adapter = adapter
            )
    }

    companion object Key : CoroutineContext.Key<CustomScalarAdapters> {

        @JvmField
        val DEFAULT = Builder2().build()
    }

    override val key = Key

    // Copies only the adapters; the builder keeps its own default adapter
    fun toBuilder(): Builder2 {
        val builder = Builder2()
        builder.adapters.putAll(adapters)
        return builder
    }
}
