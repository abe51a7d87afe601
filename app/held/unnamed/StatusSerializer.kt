/*
 * Apollo adapter that reads and writes a Product entirely through PromoSerializer, using its
 * product fragment.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object StatusSerializer : Adapter<GetSlideListDetailQuery.Product> {
  override fun fromJson(reader: JsonReader, ctx: CustomScalarAdapters): GetSlideListDetailQuery.Product {
    // Rewinding lets the fragment adapter read the whole current object from its start.
    reader.rewind()
    val productFragment = PromoSerializer.deserialize(reader, ctx)
    return GetSlideListDetailQuery.Product(productFragment)
  }

  override fun toJson(writer: JsonWriter, ctx: CustomScalarAdapters, value: GetSlideListDetailQuery.Product) {
    PromoSerializer.serialize(writer, ctx, value.productFragment)
  }
}
