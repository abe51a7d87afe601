package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapters of GetMyFeed: myFeedPageSchema with its myFeedNewsFragment and cardFragment. */
object FeedResponseAdapters {

    val myFeedPageAdapter: Adapter<GetMyFeedQuery.Data> = object : Adapter<GetMyFeedQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyFeedQuery.Data {
            var schema: GetMyFeedQuery.MyFeedPageSchema? = null
            while (true) {
                when (reader.selectName(listOf("myFeedPageSchema"))) {
                    0 -> schema = GetMyFeedQuery.MyFeedPageSchema(
                        newsFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
                    )
                    else -> break
                }
            }
            return GetMyFeedQuery.Data(checkNotNull(schema) { "myFeedPageSchema is missing" })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyFeedQuery.Data) {
            writer.name("myFeedPageSchema")
            newsFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.myFeedPageSchema.myFeedNewsFragment)
        }
    }

    private val newsFragmentAdapter = object : Adapter<NewsPayload> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPayload {
            var news: NewsPayload.News? = null
            while (true) {
                when (reader.selectName(listOf("news"))) {
                    0 -> news = newsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NewsPayload(news)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsPayload) {
            writer.name("news")
            newsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.news)
        }
    }

    private val newsAdapter = object : Adapter<NewsPayload.News> {
        val names = listOf("cards", "link")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPayload.News {
            var cards: List<NewsPayload.Card>? = null
            var link: NewsPayload.Link? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> cards = cardAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> link = linkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NewsPayload.News(checkNotNull(cards) { "cards is missing" }, link)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsPayload.News) {
            writer.name("cards")
            cardAdapter.obj().list().toJson(writer, customScalarAdapters, value.cards)
            writer.name("link")
            linkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
        }
    }

    private val imageAdapter = object : Adapter<NewsPayload.Image> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPayload.Image {
            var url: String? = null
            while (true) {
                when (reader.selectName(listOf("url"))) {
                    0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NewsPayload.Image(checkNotNull(url) { "url is missing" })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsPayload.Image) {
            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    private val cardLinkAdapter = object : Adapter<NewsPayload.CardLink> {
        val names = listOf("id", "pageType", "url", "__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPayload.CardLink {
            var id: String? = null
            var pageType: String? = null
            var url: String? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> pageType = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NewsPayload.CardLink(id!!, pageType!!, url, typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsPayload.CardLink) {
            writer.name("id").value(value.id)
            writer.name("pageType").value(value.pageType)
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("__typename").value(value.typename)
        }
    }

    private val linkAdapter = object : Adapter<NewsPayload.Link> {
        val names = listOf("id", "slug", "pageType", "__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPayload.Link {
            var id: String? = null
            var slug: String? = null
            var pageType: String? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> pageType = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NewsPayload.Link(id!!, slug, pageType!!, typename!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsPayload.Link) {
            writer.name("id").value(value.id)
            writer.name("slug")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
            writer.name("pageType").value(value.pageType)
            writer.name("__typename").value(value.typename)
        }
    }

    private val cardAdapter = object : Adapter<NewsPayload.Card> {
        val names = listOf(
            "headline", "teaser", "image", "publishTime", "commentsAllowed", "disqusThreadId", "link", "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsPayload.Card {
            var headline: String? = null
            var teaser: String? = null
            var image: NewsPayload.Image? = null
            var publishTime: String? = null
            var commentsAllowed: Boolean? = null
            var disqusThreadId: String? = null
            var link: NewsPayload.CardLink? = null
            var typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> headline = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> teaser = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> image = imageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> publishTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> commentsAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> disqusThreadId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> link = cardLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    7 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NewsPayload.Card(
                checkNotNull(headline) { "headline is missing" }, teaser, image, publishTime,
                commentsAllowed, disqusThreadId, link, typename!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsPayload.Card) {
            writer.name("headline").value(value.headline)
            writer.name("teaser")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaser)
            writer.name("image")
            imageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("publishTime")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.publishTime)
            writer.name("commentsAllowed")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.commentsAllowed)
            writer.name("disqusThreadId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.disqusThreadId)
            writer.name("link")
            cardLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.link)
            writer.name("__typename").value(value.typename)
        }
    }
}
