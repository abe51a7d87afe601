/*
 * Supplies Apollo adapters for the String, Int, Double, Boolean and Any types, plus extensions
 * that wrap any adapter as a field, optional, nullable or list adapter. Each scalar adapter reads
 * or writes a single JSON value directly and ignores CustomScalarAdapters. The bindings at the end
 * wrap those shared adapter objects through bindingOf, one FieldSerializer per type.
 */
package unnamed

import unnamed.FieldSerializer
import unnamed.JsonResponseAdapter
import unnamed.ListAdapter
import unnamed.OptionalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Build [FieldSerializer] with given [Adapter]
 */
fun <T> Adapter<T>.bindingOf() = FieldSerializer(this)

/**
 * Build [OptionalAdapter] for given [Adapter]
 */
fun <T> Adapter<T>.optionalOf() = OptionalAdapter(this)

/**
 * Build [JsonResponseAdapter] for given [Adapter].
 */
fun <T> Adapter<T>.nullableOf(nullable: Boolean) = JsonResponseAdapter(this, nullable)

/**
 * Build [ListAdapter] for given [Adapter].
 */
fun <T> Adapter<T>.listOf() = ListAdapter(this)

/**
 * Adapter for [String] coercion
 */
@JvmField
val stringAdapter: Adapter<String> = object : Adapter<String> {
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    // A null from nextString makes the !! throw NullPointerException, so this adapter never
    // returns null.
    return reader.nextString()!!
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: String
  ) {
    writer.value(value)
  }
}

/**
 * Adapter for [Int] coercion
 */
@JvmField
val intAdapter: Adapter<Int> = object : Adapter<Int> {
  // The Int, Double and Boolean adapters map directly onto the reader's typed next calls and the
  // writer's typed write calls.
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Int {
    return reader.nextInt()
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Int
  ) {
    writer.writeInt(value)
  }
}

/**
 * Adapter for [Double] coercion
 */
@JvmField
val doubleAdapter: Adapter<Double> = object : Adapter<Double> {
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Double {
    return reader.nextDouble()
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Double
  ) {
    writer.writeDouble(value)
  }
}

/**
 * Adapter for [Boolean] coercion
 */
@JvmField
val booleanAdapter: Adapter<Boolean> = object : Adapter<Boolean> {
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Boolean {
    return reader.nextBoolean()
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Boolean
  ) {
    writer.writeBoolean(value)
  }
}

/**
 * Adapter for [Any] coercion
 */
@JvmField
val anyAdapter: Adapter<Any> = object : Adapter<Any> {
  override fun decode(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
    // Any JSON shape is read generically, and a null result makes the !! throw, so decode never
    // returns null.
    return JsonValueReader.readJsonValue(reader)!!
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Any
  ) {
    // Encoding hands the whole value to JsonSerializer.writeValue, the counterpart of
    // readJsonValue in decode.
    JsonSerializer.writeValue(writer, value)
  }
}

/**
 * [String] field adapter
 */
@JvmField
val stringBinding = stringAdapter.bindingOf()

/**
 * [Double] field adapter
 */
@JvmField
val doubleBinding = doubleAdapter.bindingOf()

/**
 * [Int] field adapter
 */
@JvmField
val intBinding = intAdapter.bindingOf()

/**
 * [Boolean] field adapter
 */
@JvmField
val booleanBinding = booleanAdapter.bindingOf()

/**
 * [Any] field adapter
 */
@JvmField
val anyBinding = anyAdapter.bindingOf()
