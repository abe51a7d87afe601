package unnamed

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes the variables of the page queries; an absent optional variable is left out. */
object PageQueryAdapter {
    fun writeQuery(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyFeedQuery) =
        writePageVariables(writer, customScalarAdapters, value.country, value.edition, value.id, value.optionFlags, value.pageNumber)

    /** The page queries' variables (feed, article, match, player): country, edition, id, pageNumber and optionFlags when given. */
    fun writePageVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        country: Any,
        edition: Any,
        id: String,
        optionFlags: Optional<OptionFlags>,
        pageNumber: Optional<Int> = Optional.Absent,
    ) {
        writer.name("country")
        AnyAdapter.toJson(writer, customScalarAdapters, country)
        writer.name("edition")
        AnyAdapter.toJson(writer, customScalarAdapters, edition)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
        if (pageNumber is Optional.Present) {
            writer.name("pageNumber")
            IntAdapter.toJson(writer, customScalarAdapters, pageNumber.value)
        }
        writeOptionFlags(writer, customScalarAdapters, optionFlags)
    }

    /** The optionFlags variable, when given (the page, article and match queries share it). */
    fun writeOptionFlags(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, optionFlags: Optional<OptionFlags>) {
        if (optionFlags is Optional.Present) {
            writer.name("optionFlags")
            ResponseAdapters.obj(BettingConfigJsonAdapter, false).toJson(writer, customScalarAdapters, optionFlags.value)
        }
    }
}
