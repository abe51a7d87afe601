/*
 * Converts a News fragment to and from JSON through its cards, headline and link fields, each
 * handled by a composed adapter. fromJson reads fields in any order until selectName matches none,
 * and toJson writes them in a fixed order.
 */
package unnamed

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object NativeAdSerializer : Adapter<PaginatedNewsFragment.News> {
    private val keys = listOf(
        "cards",
        "headline",
        "link",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedNewsFragment.News {
      var cards: List<PaginatedNewsFragment.Card>? = null
      var headline: String? = null
      var link: PaginatedNewsFragment.Link? = null

      while (true) {
        when (reader.selectName(keys)) {
          // The cards adapter chain of list and nullableOf around DisqusThreadIdAdapter is rebuilt
          // identically in toJson, so both places must change together.
          0 -> cards = ResponseAdapters.list(ResponseAdapters.nullableOf(DisqusThreadIdAdapter, true)).fromJson(reader, customScalarAdapters)
          1 -> headline = ResponseAdapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> link = ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PageSummaryAdapter, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // cards must be present or the !! throws, while headline and link stay null when absent.
      return PaginatedNewsFragment.News(
        cards = cards!!,
        headline = headline,
        link = link
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedNewsFragment.News) {
        writer.name("cards")
        ResponseAdapters.list(ResponseAdapters.nullableOf(DisqusThreadIdAdapter, true)).toJson(writer, customScalarAdapters, value.cards)

        writer.name("headline")
        ResponseAdapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

        writer.name("link")
        ResponseAdapters.bindingOf(ResponseAdapters.nullableOf(PageSummaryAdapter, false)).toJson(writer, customScalarAdapters, value.link)

    }
}
