/*
 * A second object that exposes the same apollo3 adapters and wrappers as ResponseAdapters, with
 * every field marked @JvmField so Java code reads them as static fields. Its members only forward
 * to apollo3. Each group of names (String, Int, Double, Any and their nullable forms, and the obj,
 * nullable and list wrappers) resolves to one apollo3 adapter or wrapping, so callers may use any
 * name in a group.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/** Another name for apollo3's Adapters: its scalar adapters and the obj/nullable/list/present wrappers. */
object ScalarAdapters {
    @JvmField val StringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    @JvmField val stringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    @JvmField val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    /**
     * StringBinding and stringBinding are the nullable string adapter, so a JSON null reads as
     * null.
     */
    @JvmField val StringBinding: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    @JvmField val stringBinding: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    /**
     * IntAdapter and intAdapter hold the same apollo3 instance, and the Double pair does likewise.
     */
    @JvmField val IntAdapter: Adapter<Int> = com.apollographql.apollo3.api.IntAdapter
    @JvmField val intAdapter: Adapter<Int> = com.apollographql.apollo3.api.IntAdapter
    @JvmField val DoubleAdapter: Adapter<Double> = com.apollographql.apollo3.api.DoubleAdapter
    @JvmField val doubleAdapter: Adapter<Double> = com.apollographql.apollo3.api.DoubleAdapter
    @JvmField val booleanAdapter: Adapter<Boolean> = com.apollographql.apollo3.api.BooleanAdapter
    @JvmField val BooleanBinding: Adapter<Boolean?> = com.apollographql.apollo3.api.NullableBooleanAdapter
    /**
     * AnyAdapter reads any JSON value: an object as a map, an array as a list, or a scalar.
     * AnyBinding also accepts null.
     */
    @JvmField val AnyAdapter: Adapter<Any> = com.apollographql.apollo3.api.AnyAdapter
    @JvmField val anyAdapter: Adapter<Any> = com.apollographql.apollo3.api.AnyAdapter
    @JvmField val AnyBinding: Adapter<Any?> = com.apollographql.apollo3.api.NullableAnyAdapter

    /** Reads/writes [adapter]'s value as a JSON object (buffered when fragments need to rewind). */
    fun <T> nullableOf(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    /**
     * Gives the same obj() wrapping as nullableOf above.
     */
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    fun <T> objectOf(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    fun <T> objectAdapter(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    /**
     * bindingOf and nullable both give apollo3's nullable wrapper around [adapter].
     */
    fun <T : Any> bindingOf(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    /**
     * optionalOf, OptionalAdapter and list all read a JSON array, using [adapter] for each
     * element.
     */
    fun <T> optionalOf(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    fun <T> OptionalAdapter(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    /** Writes a present optional input's value (absent ones are left out by the caller). */
    fun <T> listOf(adapter: Adapter<T>) = adapter.present()
}
