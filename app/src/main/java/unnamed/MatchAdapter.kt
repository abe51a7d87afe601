/*
 * Converts GetMatchPageQuery.Attacking between JSON and its Kotlin form. fromJson reads the type,
 * teamA and teamB fields in any order until selectName returns something outside 0 to 2, then
 * builds the object; toJson writes the same three names back in fixed order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object MatchAdapter : Adapter<GetMatchPageQuery.Attacking> {
    /**
     * The list positions are the indices matched in fromJson, so reordering this list sends values
     * to the wrong fields.
     */
    val fieldNames = listOf("type", "teamA", "teamB")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchPageQuery.Attacking {
        var type: MatchType? = null
        var teamA: Double? = null
        var teamB: Double? = null
        loop@while (true) {
            when (reader.selectName(fieldNames)) {
                // A null string throws here; unknown values are left to MatchType.safeValueOf.
                0 -> type = reader.nextString()!!.let { value -> MatchType.safeValueOf(value) }
                1 -> teamA = ScalarAdapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> teamB = ScalarAdapters.doubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // All three fields are required; any missing one throws NullPointerException.
        return GetMatchPageQuery.Attacking(type!!, teamA!!, teamB!!)
    }

    /**
     * Only names and values are written here; no beginObject or endObject is called, so the
     * enclosing object is opened and closed elsewhere.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchPageQuery.Attacking) {
        writer.writeString("type")
        // The type enum is written out as its rawValue.
        value.type.let { value -> writer.value(value.rawValue) }
        writer.writeString("teamA")
        ScalarAdapters.doubleAdapter.toJson(writer, customScalarAdapters, value.teamA)
        writer.writeString("teamB")
        ScalarAdapters.doubleAdapter.toJson(writer, customScalarAdapters, value.teamB)
    }
}
