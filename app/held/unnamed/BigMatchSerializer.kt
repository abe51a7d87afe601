/*
 * Apollo adapter that reads and writes the HomePage object of TrendingWidgetsQuery, handling its
 * bigMatch field itself and leaving the remaining fields to MatchesCountAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object BigMatchSerializer : Adapter<TrendingWidgetsQuery.HomePage> {

    val bigMatchFields = listOf("bigMatch")

    override fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingWidgetsQuery.HomePage {
        var bigMatch: TrendingWidgetsQuery.BigMatch? = null
        while (true) {
            // Loops until selectName returns anything but 0; bigMatch stays null if the field
            // never appears.
            when (reader.selectName(bigMatchFields)) {
                0 -> bigMatch = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(RecordSerializer, true)).deserialize(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinds to the start of the object so MatchesCountAdapter can read its own fields from
        // it.
        reader.rewind()

        val matchesCount = MatchesCountAdapter.read(reader, customScalarAdapters)
        return TrendingWidgetsQuery.HomePage(bigMatch, matchesCount = matchesCount)
    }

    override fun serialize(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: TrendingWidgetsQuery.HomePage) {
        writer.name("bigMatch")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(RecordSerializer, true)).serialize(writer, customScalarAdapters, value.bigMatch)
        MatchesCountAdapter.write(writer, customScalarAdapters, value.matchesCount)
    }
}
