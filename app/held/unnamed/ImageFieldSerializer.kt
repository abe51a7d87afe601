/*
 * An Apollo adapter for a Team2 that holds one "image" object. Reading and writing the nested
 * object both go through NewsAdapter wrapped by ResponseAdapters.objectAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

internal object ImageFieldSerializer : Adapter<Team2> {
  private val IMAGE_KEYS: List<String> = listOf<String>("image")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Team2 {
    var image: Image3? = null
    while (true) {
      // Reading stops at the first selectName result other than 0. A repeated "image" field
      // overwrites the earlier value.
      when (reader.selectName(IMAGE_KEYS)) {
        0 -> image = ResponseAdapters.objectAdapter(NewsAdapter, false).fromJson(reader,
            customScalarAdapters) as Image3
        else -> break
      }
    }
    // Throws NullPointerException when no "image" field was read.
    return Team2(image!!)
  }


  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Team2
  ) {
    writer.name("image")
    ResponseAdapters.objectAdapter(NewsAdapter, false).toJson(writer, customScalarAdapters, value.image)
  }
}
