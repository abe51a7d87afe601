/*
 * Reads and writes MyFeedNewsFragment JSON with one news field, delegating that field to
 * CardsLinkSerializer wrapped as nullable.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object NewsSectionSerializer : Adapter<MyFeedNewsFragment> {
    val keys: List<String> = listOf("news")

    override fun read(hv: JsonReader, od: CustomScalarAdapters): MyFeedNewsFragment {
        var news: MyFeedNewsFragment.News? = null
        // Loop stops on any result other than 0; a repeated news key overwrites the earlier value.
        while (true) {
            when (hv.R1(keys)) {
                0 -> news = ScalarAdapters.nullableOf(CardsLinkSerializer, false).read(hv, od)
                else -> break
            }
        }
        // Throws NullPointerException if news was absent or read as null.
        return MyFeedNewsFragment(news = news!!)
    }

    override fun write(
        jw: JsonStreamWriter,
        od: CustomScalarAdapters,
        value: MyFeedNewsFragment,
    ) {
        jw.writeString("news").also { ScalarAdapters.nullableOf(CardsLinkSerializer, false).write(jw, od, value.news) }
    }
}
