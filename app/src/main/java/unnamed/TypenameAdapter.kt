/*
 * Converts an ArticleMedia between JSON and its object. Parsing reads __typename, rewinds, and
 * lets the fragment adapter parse the same object. Writing emits __typename and then the
 * fragment's fields.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import unnamed.ArticleMediaFragmentSerializer as ArticleMediaFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameAdapter : Adapter<GetSlideListDetailQuery.ArticleMedia> {
  /**
   * Position 0 in this list is the only index that the loop accepts.
   */
  private val TYPENAME_FIELDS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSlideListDetailQuery.ArticleMedia {
    var __typename: String? = null
    while (true) {
      // The loop ends at the first name that is not __typename, or at the end of the object.
      if (reader.selectName(TYPENAME_FIELDS) == 0) {
        __typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // Rewinding lets the fragment adapter see the fields that were already read.
    reader.rewind()
    val articleMediaFragment = ArticleMediaFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The !! operator throws if __typename was missing.
    return GetSlideListDetailQuery.ArticleMedia(__typename!!, articleMediaFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSlideListDetailQuery.ArticleMedia) {
    writer.name("__typename")
    ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ArticleMediaFragmentAdapter.toJson(writer, customScalarAdapters, value.articleMediaFragment)
  }
}
