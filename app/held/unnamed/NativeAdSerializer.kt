package unnamed

internal object NativeAdSerializer : JsonAdapter<PaginatedNewsFragment.News> {
    private val keys = ArrayUtils5.listOf(
        "cards",
        "headline",
        "link",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedNewsFragment.News {
      var cards: List<PaginatedNewsFragment.Card>? = null
      var headline: String? = null
      var link: PaginatedNewsFragment.Link? = null

      // The loop ends at the first name not in keys; unknown names end reading.
      while (true) {
        when (reader.selectName(keys)) {
          // The same list adapter is used in toJson, so both directions read and write cards
          // alike.
          0 -> cards = ScalarAdapters.listAdapterOf(ScalarAdapters.nullableOf(DisqusThreadIdAdapter, true)).fromJson(reader, customScalarAdapters)
          1 -> headline = ScalarAdapters.stringBinding.fromJson(reader, customScalarAdapters)
          2 -> link = ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(PageSummaryAdapter, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only cards is required and throws when absent; headline and link stay null.
      return PaginatedNewsFragment.News(
        cards = cards!!,
        headline = headline,
        link = link
      )
    }

    /**
     * All three names are always written, in the same order as keys.
     */
    override fun toJson(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedNewsFragment.News) {
        writer.writeName("cards")
        ScalarAdapters.listAdapterOf(ScalarAdapters.nullableOf(DisqusThreadIdAdapter, true)).toJson(writer, customScalarAdapters, value.cards)

        writer.writeName("headline")
        ScalarAdapters.stringBinding.toJson(writer, customScalarAdapters, value.headline)

        writer.writeName("link")
        ScalarAdapters.bindingOf(ScalarAdapters.nullableOf(PageSummaryAdapter, false)).toJson(writer, customScalarAdapters, value.link)

    }
}
