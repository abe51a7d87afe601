package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter as JsonStreamWriter
import unnamed.GetLiveBlogDetailQuery.Trending

internal object TrendingSerializer : JsonAdapter<Trending> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Trending {
    // Rewinds so the fragment adapter reads the whole object, including fields already consumed.
    reader.rewind()
    val mostReadWidgetFragment = MostReadFragmentAdapter.fromJson(reader, customScalarAdapters)
    return Trending(
      mostReadWidgetFragment = mostReadWidgetFragment
    )
  }

  override fun toJson(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Trending
  ) {
    // Writes only the fragment's fields; Trending adds none.
    MostReadFragmentAdapter.toJson(writer, customScalarAdapters, value.mostReadWidgetFragment)
  }
}
