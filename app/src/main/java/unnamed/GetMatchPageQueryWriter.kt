package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/** GetMatchPage's variables: country, edition, id and, when given, optionFlags. */
object GetMatchPageQueryWriter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery) =
        PageQueryAdapter.writePageVariables(writer, customScalarAdapters, value.country, value.edition, value.id, value.optionFlags)
}
