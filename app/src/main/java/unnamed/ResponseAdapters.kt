/*
 * Gathers under one object the apollo3 adapter pieces that query response adapters are built from:
 * fixed scalar adapters, and wrappers that turn an element adapter into an object, nullable or
 * list adapter. Every member only forwards to apollo3, so several names give the same adapter, and
 * picking one name over another changes nothing at runtime.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/** The query classes' name for apollo3's adapters (its Adapters file: scalar adapters and the obj/nullable/list wrappers). */
object ResponseAdapters {
    /** Reads/writes [adapter]'s value as a JSON object (buffered when fragments need to rewind). */
    fun <T> nullableOf(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    /**
     * Gives the same apollo3 obj() wrapping as nullableOf, objectOf and objectAdapter.
     */
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    /**
     * A JSON null reads as Kotlin null and a null value is written as JSON null; any other value
     * goes to [adapter].
     */
    fun <T : Any> nullable(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    fun <T : Any> bindingOf(adapter: Adapter<T>): Adapter<T?> = adapter.nullable()

    /**
     * Reads a JSON array element by element with [adapter]; listOf and optionalOf give the same
     * wrapping.
     */
    fun <T> list(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    fun <T> listOf(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    fun <T> optionalOf(adapter: Adapter<T>): Adapter<List<T>> = adapter.list()

    fun <T> objectOf(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    fun <T> objectAdapter(adapter: Adapter<T>, buffered: Boolean): Adapter<T> = adapter.obj(buffered)

    /** Writes a present optional input's value (absent ones are left out by the caller). */
    fun <T> present(adapter: Adapter<T>) = adapter.present()

    @JvmField val StringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    val stringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    val NullableStringAdapter: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    val AnyAdapter: Adapter<Any> = com.apollographql.apollo3.api.AnyAdapter
    val booleanAdapter: Adapter<Boolean> = com.apollographql.apollo3.api.BooleanAdapter
    val NonNullStringAdapter: Adapter<String> = com.apollographql.apollo3.api.StringAdapter
    val stringBinding: Adapter<String?> = com.apollographql.apollo3.api.NullableStringAdapter
    @JvmField val anyAdapter: Adapter<Any> = com.apollographql.apollo3.api.AnyAdapter
    /**
     * Like NullableAnyAdapter, this reads any JSON value and turns a JSON null into null.
     */
    val anyBinding: Adapter<Any?> = com.apollographql.apollo3.api.NullableAnyAdapter
    val NullableAnyAdapter: Adapter<Any?> = com.apollographql.apollo3.api.NullableAnyAdapter
    val intAdapter: Adapter<Int> = com.apollographql.apollo3.api.IntAdapter
    val intBinding: Adapter<Int?> = com.apollographql.apollo3.api.NullableIntAdapter
    val doubleAdapter: Adapter<Double> = com.apollographql.apollo3.api.DoubleAdapter
    val doubleBinding: Adapter<Double?> = com.apollographql.apollo3.api.NullableDoubleAdapter
    val booleanBinding: Adapter<Boolean?> = com.apollographql.apollo3.api.NullableBooleanAdapter
}
