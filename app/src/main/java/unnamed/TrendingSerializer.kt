/*
 * Converts Trending to and from JSON through MostReadFragmentAdapter, so Trending's JSON is that
 * fragment's fields with nothing added.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import unnamed.GetLiveBlogDetailQuery.Trending
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object TrendingSerializer : Adapter<Trending> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Trending {
    // Rewind so the fragment adapter reads the current object from its first field, not from where
    // this reader stopped.
    reader.rewind()
    val mostReadWidgetFragment = MostReadFragmentAdapter.fromJson(reader, customScalarAdapters)
    return Trending(
      mostReadWidgetFragment = mostReadWidgetFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Trending
  ) {
    // Writes only the fragment's fields, taken from the wrapped value.
    MostReadFragmentAdapter.toJson(writer, customScalarAdapters, value.mostReadWidgetFragment)
  }
}
