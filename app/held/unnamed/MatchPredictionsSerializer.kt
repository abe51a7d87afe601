/*
 * Converts a match page between JSON and the query's model by reading recognized field names into
 * local variables and building the model once the reader stops matching. Writing pairs each field
 * name with the same adapter used to read it, so both directions handle the value identically.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

public object MatchPredictionsSerializer : Adapter<PartialMatchPageQuery.MatchPage> {
    /**
     * selectName returns an index into this list, so reordering it changes which branch in
     * fromJson handles each field.
     */
    private val fieldNames: List<String> = listOf("match", "predictions", "disqusThreadId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PartialMatchPageQuery.MatchPage {
        var match: PartialMatchPageQuery.Match? = null
        var predictions: List<PartialMatchPageQuery.Result?>? = null
        var disqusThreadId: String? = null
        // Any result outside 0..2 ends the loop; fields that were never read keep their null
        // defaults.
        while (true) {
            when (reader.selectName(fieldNames)) {
                // A null or absent match leaves the model's match null.
                0 -> match = Fabrication.bindingOf(Fabrication.nullableOf(ContentWrapperSerializer, true)).fromJson(reader, customScalarAdapters)
                // The list itself must be present, but each entry may be null.
                1 -> predictions = Fabrication.optionalOf(Fabrication.nullableOf(ResultSerializer6, true)).fromJson(reader, customScalarAdapters)
                2 -> disqusThreadId = Fabrication.stringBinding.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Predictions is the only required field; if the JSON never supplied it, the non-null
        // assertion throws a NullPointerException here.
        return PartialMatchPageQuery.MatchPage(
            match = match,
            predictions = predictions!!,
            disqusThreadId = disqusThreadId,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PartialMatchPageQuery.MatchPage) {
        // Every field is written in fieldNames order, including null values.
        writer.writeString("match")
        Fabrication.bindingOf(Fabrication.nullableOf(ContentWrapperSerializer, true)).toJson(writer, customScalarAdapters, value.match)
        writer.writeString("predictions")
        Fabrication.optionalOf(Fabrication.nullableOf(ResultSerializer6, true)).toJson(writer, customScalarAdapters, value.predictions)
        writer.writeString("disqusThreadId")
        Fabrication.stringBinding.toJson(writer, customScalarAdapters, value.disqusThreadId)
    }
}
