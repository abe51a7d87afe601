/*
 * Converts between a GraphQL object with a single "cards" field and LatestVideos. fromJson loops
 * over field names and hands the list to an optional, nullable wrapper around
 * DisqusThreadAdapter4. toJson emits the same field through the same wrapper, so both directions
 * treat the list's shape the same way.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CardsSerializer : Adapter<LatestVideos> {

    private val KEYS: List<String> = listOf("cards")

    override fun fromJson(reader: JsonReader, ctx: CustomScalarAdapters): LatestVideos {
        var cards: List<Card?>? = null
        // Any selectName result other than 0 ends the loop, leaving cards null if the field never
        // matched.
        while (true) {
            when (reader.selectName(KEYS)) {
                // The cards list and each card may be null in the JSON.
                0 -> cards = ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(DisqusThreadAdapter4.instance, true)).fromJson(reader, ctx)
                else -> break
            }
        }

        // Throws if "cards" never appeared in the object.
        return LatestVideos(cards!!)
    }

    override fun toJson(writer: JsonWriter, ctx: CustomScalarAdapters, value: LatestVideos) {
        writer.writeString("cards")
        ResponseAdapters.optionalOf(ResponseAdapters.nullableOf(DisqusThreadAdapter4.instance, true)).toJson(writer, ctx, value.cards)
    }
}
