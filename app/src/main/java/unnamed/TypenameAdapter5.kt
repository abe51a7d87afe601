/*
 * Reads and writes ArticleDetailQuery.Media for Apollo as a __typename field plus an
 * ArticleMediaFragment, both held in the same JSON object.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TypenameAdapter5 : Adapter<ArticleDetailQuery.Media> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleDetailQuery.Media {
        var typename: String? = null
        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> typename = ResponseAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is read in the loop; rewinding lets the fragment serializer read the
        // same object again from its start.
        reader.rewind()
        val articleMediaFragment = ArticleMediaFragmentSerializer.fromJson(reader, customScalarAdapters)
        // Throws NullPointerException when the object had no __typename.
        return ArticleDetailQuery.Media(typename!!, 
                articleMediaFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDetailQuery.Media) {
        writer.name("__typename")
        ResponseAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object, right after __typename.
        ArticleMediaFragmentSerializer.toJson(writer, customScalarAdapters, value.articleMediaFragment)
    }

    val TYPENAME_KEYS = listOf("__typename")
}
