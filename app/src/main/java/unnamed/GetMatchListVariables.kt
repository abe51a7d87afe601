/*
 * Writes GetMatchList's variables into the request JSON, each as a name followed by its value: the
 * three strings always, then tzOffset only when present, then the option flags through the shared
 * page-query writer.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/** GetMatchList's variables: country, edition and date; tzOffset and optionFlags when given. */
fun writeMatchListVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, query: GetMatchListQuery) {
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, query.country)
    writer.name("edition")
    StringAdapter.toJson(writer, customScalarAdapters, query.edition)
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, query.date)
    val tzOffset = query.tzOffset
    // An absent tzOffset writes no key at all rather than a null, while a present null value goes
    // out as null.
    if (tzOffset is Optional.Present) {
        writer.name("tzOffset")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, tzOffset.value)
    }
    PageQueryAdapter.writeOptionFlags(writer, customScalarAdapters, query.optionFlags)
}
