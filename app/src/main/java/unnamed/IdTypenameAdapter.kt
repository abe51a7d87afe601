/*
 * Reads and writes an ArticleDetailQuery.Author as JSON. Reading collects id and __typename, then
 * rewinds and reads the same object again through TeamAdapter for the fragment. Writing puts both
 * fields first and lets TeamAdapter append the fragment's fields to the same object.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import unnamed.ResponseAdapters as ScalarAdapters
import com.apollographql.apollo3.api.Adapter

object IdTypenameAdapter : Adapter<ArticleDetailQuery.Author> {
  /**
   * selectName returns an index into this list, so branch 0 fills id and branch 1 fills typename,
   * and reordering the list would swap them.
   */
  val RESPONSE_NAMES: List<String> =
      listOf(
          "id",
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleDetailQuery.Author {
    var id: String? = null
    var typename: String? = null
    // The loop stops at the first selectName result other than 0 or 1.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)

        1 -> typename = ScalarAdapters.stringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Rewinding lets TeamAdapter read the object from its start, including the fields already
    // consumed above.
    reader.rewind()
    val authorFragment = TeamAdapter.fromJson(reader, customScalarAdapters)

    // The !! throws if id or __typename was absent or null in the JSON.
    return ArticleDetailQuery.Author(
      id = id!!,
      __typename = typename!!,
      authorFragment = authorFragment,
    )
  }

  /**
   * Only names and values are written, with no beginObject or endObject, so the caller must
   * already have opened the object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDetailQuery.Author) {
    writer.name("id")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    ScalarAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TeamAdapter.toJson(writer, customScalarAdapters, value.authorFragment)
  }
}
