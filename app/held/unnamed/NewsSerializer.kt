package unnamed

internal object NewsSerializer : JsonAdapter<PaginatedNewsFragment> {
    private val PATH = listOf("news")

    fun readNews(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaginatedNewsFragment {
        var news: PaginatedNewsFragment.News? = null

        // Loops while the next name is "news"; a repeated key keeps the last value read.
        while (reader.selectName(PATH) == 0) {
            news = ScalarAdapters.nullableOf(NativeAdSerializer, false).read(reader, customScalarAdapters)
        }
        return PaginatedNewsFragment(
            news = news!!
        )
    }

    fun writeNews(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: PaginatedNewsFragment) {
        writer.writeString("news")
        ScalarAdapters.nullableOf(NativeAdSerializer, false).write(writer, customScalarAdapters, value.news)
    }
}
