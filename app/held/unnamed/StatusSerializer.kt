package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

object StatusSerializer : JsonAdapter<GetSlideListDetailQuery.Product> {
  override fun fromJson(reader: JsonReader, ctx: SerializerContext): GetSlideListDetailQuery.Product {
    // Rewinds so the fragment deserializer reads the object from its start; the product holds
    // nothing besides the fragment.
    reader.rewind()
    val productFragment = PromoSerializer.deserialize(reader, ctx)
    return GetSlideListDetailQuery.Product(productFragment)
  }

  override fun toJson(writer: JsonWriter, ctx: SerializerContext, value: GetSlideListDetailQuery.Product) {
    // Writes only the fragment's fields.
    PromoSerializer.serialize(writer, ctx, value.productFragment)
  }
}
