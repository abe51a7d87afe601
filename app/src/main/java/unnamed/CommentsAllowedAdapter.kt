/*
 * Reads and writes the Settings object of ArticleDetailQuery, which carries only the
 * commentsAllowed boolean. fromJson reads that value through the shared boolean adapter, and
 * toJson writes the name followed by the value.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CommentsAllowedAdapter : Adapter<ArticleDetailQuery.Settings> {
    val allFields = listOf("commentsAllowed")

    override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleDetailQuery.Settings {
        var commentsAllowed: Boolean? = null;

        // Reads fields until selectName returns an index outside allFields; index 0 is
        // commentsAllowed.
        while (true) {
            when (jsonReader.selectName(allFields)) {
                0 -> commentsAllowed = ResponseAdapters.booleanAdapter.fromJson(jsonReader, customScalarAdapters)
                else -> break
            }
        }

        // The !! throws when commentsAllowed was absent or null, so such a response fails here
        // instead of defaulting to false.
        return ArticleDetailQuery.Settings(
            commentsAllowed = commentsAllowed!!
        )
    }

    override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:ArticleDetailQuery.Settings ) {
        // Only the name and its value are written here; this method does not open or close an
        // object itself.
        jsonWriter.name("commentsAllowed")
        ResponseAdapters.booleanAdapter.toJson(jsonWriter, customScalarAdapters, value.commentsAllowed)
    }
}
