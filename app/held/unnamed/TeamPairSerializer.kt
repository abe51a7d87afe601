/*
 * Apollo adapter between JSON and GetTeamPageQuery.OnLoan1. Reading selects field names against
 * FIELD_NAMES and passes each matched value to a nullable adapter: FromTeamSerializer for fromTeam
 * and NameSerializer2 for toTeam. Writing passes the same pair through the same adapters in the
 * same order.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter

object TeamPairSerializer : Adapter {
    /**
     * selectName returns a position in this list, so the order fixes the mapping in deserialize: 0
     * is fromTeam and 1 is toTeam. Reordering the list without updating the when branches swaps
     * the fields.
     */
    val FIELD_NAMES = listOf("fromTeam", "toTeam")

    override fun deserialize(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTeamPageQuery.OnLoan1 {
        var fromTeam: GetTeamPageQuery.FromTeam1? = null
        var toTeam: GetTeamPageQuery.ToTeam1? = null

        // The loop runs until selectName returns anything other than 0 or 1. A field that never
        // appears stays null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> fromTeam =
                    ResponseAdapters
                        .bindingOf(
                            ResponseAdapters.nullableOf(
                                FromTeamSerializer.instance,
                                false
                            )
                        ).deserialize(reader, customScalarAdapters) as
                            GetTeamPageQuery.FromTeam1?
                1 -> toTeam =
                    ResponseAdapters
                        .bindingOf(
                            ResponseAdapters.nullableOf(
                                NameSerializer2.instance,
                                false
                            )
                        ).deserialize(reader, customScalarAdapters) as
                            GetTeamPageQuery.ToTeam1?
                else -> {
                    // Returns only the fields read so far. For example, if only toTeam was
                    // present, fromTeam is null.
                    return GetTeamPageQuery.OnLoan1(
                        fromTeam = fromTeam,
                        toTeam = toTeam
                    )
                }
            }
        }
    }

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Any?
    ) {
        // The cast is a precondition: a value that is not OnLoan1 throws ClassCastException before
        // anything is written.
        val value = value as GetTeamPageQuery.OnLoan1
        // Each label is written with writeString and then its value, through the nullable adapter
        // used for reading, so null team values are accepted.
        writer.writeString("fromTeam")
        ResponseAdapters
            .bindingOf(ResponseAdapters.nullableOf(FromTeamSerializer.instance, false))
            .serialize(writer, customScalarAdapters, value.fromTeam)
        writer.writeString("toTeam")
        ResponseAdapters
            .bindingOf(ResponseAdapters.nullableOf(NameSerializer2.instance, false))
            .serialize(writer, customScalarAdapters, value.toTeam)
    }
}
