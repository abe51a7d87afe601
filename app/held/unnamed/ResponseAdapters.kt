package unnamed

import unnamed.FieldSerializer
import unnamed.JsonResponseAdapter
import unnamed.ListAdapter
import unnamed.OptionalAdapter

/**
 * Build [FieldSerializer] with given [MatchSerializerContract]
 */
fun <T> MatchSerializerContract<T>.bindingOf() = FieldSerializer(this)

/**
 * Build [OptionalAdapter] for given [MatchSerializerContract]
 */
fun <T> MatchSerializerContract<T>.optionalOf() = OptionalAdapter(this)

/**
 * Build [JsonResponseAdapter] for given [MatchSerializerContract].
 */
fun <T> MatchSerializerContract<T>.nullableOf(nullable: Boolean) = JsonResponseAdapter(this, nullable)

/**
 * Build [ListAdapter] for given [MatchSerializerContract].
 */
fun <T> MatchSerializerContract<T>.listOf() = ListAdapter(this)

/**
 * Adapter for [String] coercion
 */
@JvmField
val stringAdapter: MatchSerializerContract<String> = object : MatchSerializerContract<String> {
  // The !! throws if the reader yields null, so a JSON null never comes back as a String.
  override fun decode(reader: JsonReader, customScalarAdapters: SerializerContext): String {
    return reader.nextString()!!
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: SerializerContext,
    value: String
  ) {
    writer.value(value)
  }
}

/**
 * Adapter for [Int] coercion
 */
@JvmField
val intAdapter: MatchSerializerContract<Int> = object : MatchSerializerContract<Int> {
  override fun decode(reader: JsonReader, customScalarAdapters: SerializerContext): Int {
    return reader.nextInt()
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: SerializerContext,
    value: Int
  ) {
    writer.writeInt(value)
  }
}

/**
 * Adapter for [Double] coercion
 */
@JvmField
val doubleAdapter: MatchSerializerContract<Double> = object : MatchSerializerContract<Double> {
  override fun decode(reader: JsonReader, customScalarAdapters: SerializerContext): Double {
    return reader.nextDouble()
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: SerializerContext,
    value: Double
  ) {
    writer.writeDouble(value)
  }
}

/**
 * Adapter for [Boolean] coercion
 */
@JvmField
val booleanAdapter: MatchSerializerContract<Boolean> = object : MatchSerializerContract<Boolean> {
  override fun decode(reader: JsonReader, customScalarAdapters: SerializerContext): Boolean {
    return reader.nextBoolean()
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: SerializerContext,
    value: Boolean
  ) {
    writer.writeBoolean(value)
  }
}

/**
 * Adapter for [Any] coercion
 */
@JvmField
val anyAdapter: MatchSerializerContract<Any> = object : MatchSerializerContract<Any> {
  override fun decode(reader: JsonReader, customScalarAdapters: SerializerContext): Any {
    // The !! makes a JSON null fail here instead of returning null as Any.
    return JsonValueReader.readJsonValue(reader)!!
  }

  override fun encode(
    writer: JsonWriter,
    customScalarAdapters: SerializerContext,
    value: Any
  ) {
    // Writing is left entirely to JsonSerializer.writeValue; this adapter adds no type checks of
    // its own.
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
