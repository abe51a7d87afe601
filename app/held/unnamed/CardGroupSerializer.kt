/*
 * Converts a card-group object to and from JSON one field at a time. readCardGroup loops over the
 * reader's field names, matches each against cardGroupFieldNames by index and keeps the decoded
 * value. It builds the result once selectName reports no further match. writeCardGroup writes the
 * same four fields in the same order with matching adapters, so the list order and the branch
 * indices must stay aligned.
 */
package unnamed

import com.apollographql.apollo3.api.json.JsonWriter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
object CardGroupSerializer {
    @JvmField
    val cardGroupFieldNames: List<String> = listOf("cardGroupType", "headline", "link", "cards")

    @JvmStatic
    fun readCardGroup(reader: JsonReader, adapters: CustomScalarAdapters): GetTrendingQuery.OnCardGroup {
        var cardGroupType: CardGroupType? = null
        var headline: String? = null
        var link: GetTrendingQuery.Link? = null
        var cards: List<Any?>? = null
        while (true) {
            // The index is the name's position in cardGroupFieldNames. Any other result ends the
            // loop. cardGroupType and cards must have been read by then, or the !! in the
            // constructor call throws.
            when (reader.selectName(cardGroupFieldNames)) {
                0 -> {
                    val rawValue = reader.nextString()!!
                    cardGroupType = CardGroupType.values().firstOrNull { it.rawValue == rawValue } ?: CardGroupType.UNKNOWN__
                }
                1 -> headline = ResponseAdapters.stringBinding.fromJson(reader, adapters)
                // link may be null.
                2 -> link = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(LinkJsonAdapter, false)).fromJson(reader, adapters)
                // The cards list itself is required, but each element may be null.
                3 -> cards = ResponseAdapters.listOf(ResponseAdapters.nullableOf(ItemJsonAdapter2, true)).fromJson(reader, adapters)
                else -> return GetTrendingQuery.OnCardGroup(cardGroupType!!, headline, link, cards!!)
            }
        }
    }

    @JvmStatic
    fun writeCardGroup(writer: JsonWriter, adapters: CustomScalarAdapters, value: GetTrendingQuery.OnCardGroup) {
        // These literal names must match the entries read back through cardGroupFieldNames.
        writer.writeName("cardGroupType")
        writer.value(value.cardGroupType.rawValue)
        writer.writeName("headline")
        ResponseAdapters.stringBinding.toJson(writer, adapters, value.headline)
        writer.writeName("link")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(LinkJsonAdapter, false)).toJson(writer, adapters, value.link)
        writer.writeName("cards")
        ResponseAdapters.listOf(ResponseAdapters.nullableOf(ItemJsonAdapter2, true)).toJson(writer, adapters, value.cards)
    }
}
