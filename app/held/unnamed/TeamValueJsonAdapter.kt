/*
 * Converts TeamsStatsGroupFragmentData to and from an Apollo JSON stream with two fields, team and
 * value. fromJson matches each name to its index in RESPONSE_NAMES, fills a local variable, and
 * builds the object once the names run out. toJson writes the same two names in the same order.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
object TeamValueJsonAdapter : Adapter<TeamsStatsGroupFragmentData> {
    @JvmField
    val RESPONSE_NAMES = listOf(
        "team",
        "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamsStatsGroupFragmentData {
        var _team: TeamsStatsGroupFragmentData.TeamWrapper? = null
        // Both locals stay null until their name is read, so a missing field makes the !! below
        // throw NullPointerException.
        var _value: Int? = null

        // If a name appears twice, the later value overwrites the earlier one.
        while(true) {
            // The when branches must follow the order of RESPONSE_NAMES. Any other result ends the
            // loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _team = nullableOf(FeedItemSerializer.instance, true).fromJson(reader, customScalarAdapters)
                1 -> _value = ScalarAdapters.intAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TeamsStatsGroupFragmentData(
            team = _team!!,
            value = _value!!
        )
    }

    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: TeamsStatsGroupFragmentData) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.writeString("team")
        nullableOf(FeedItemSerializer.instance, true).toJson(writer, customScalarAdapters, value.team)
        writer.writeString("value")
        ScalarAdapters.intAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
