package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapter of GetArticleDetail: articlePage { article, trending, pageInfo } into
 * [ArticleDetailQuery.Data].
 */
object ArticleDetailSchema : Adapter<ArticleDetailQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleDetailQuery.Data {
        var page: ArticleDetailQuery.ArticlePage? = null
        while (true) {
            when (reader.selectName(listOf("articlePage"))) {
                0 -> page = articlePage.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArticleDetailQuery.Data(checkNotNull(page) { "articlePage is missing" })
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDetailQuery.Data) =
        throw UnsupportedOperationException("GetArticleDetail data is only read")

    private val articlePage: Adapter<ArticleDetailQuery.ArticlePage> = reading { reader, adapters ->
        var article: ArticleDetailQuery.Article? = null
        var trending: ArticleDetailQuery.Trending? = null
        var pageInfo: ArticleDetailQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(listOf("article", "trending", "pageInfo"))) {
                0 -> article = articleAdapter.obj().nullable().fromJson(reader, adapters)
                1 -> trending = ArticleDetailQuery.Trending(MostReadWidgetFragment(mostRead.obj().nullable().fromJson(reader, adapters)))
                2 -> pageInfo = ArticleDetailQuery.PageInfo(pageInfoAdapter.obj().fromJson(reader, adapters))
                else -> break
            }
        }
        ArticleDetailQuery.ArticlePage(article, trending!!, pageInfo!!)
    }

    private val articleAdapter: Adapter<ArticleDetailQuery.Article> = reading { reader, adapters ->
        val v = arrayOfNulls<Any>(12)
        val names = listOf(
            "id", "publishTime", "headline", "teaser", "disqusThreadId", "type", "settings", "media", "authors",
            "tags", "body", "__typename",
        )
        while (true) {
            when (val i = reader.selectName(names)) {
                0, 2, 4, 11 -> v[i] = StringAdapter.fromJson(reader, adapters)
                1 -> v[i] = AnyAdapter.fromJson(reader, adapters)
                3, 10 -> v[i] = NullableStringAdapter.fromJson(reader, adapters)
                5 -> v[i] = ArticleType.safeValueOf(StringAdapter.fromJson(reader, adapters))
                6 -> v[i] = settings.obj().fromJson(reader, adapters)
                7 -> v[i] = media.obj().nullable().fromJson(reader, adapters)
                8 -> v[i] = author.obj(buffered = true).list().fromJson(reader, adapters)
                9 -> v[i] = tag.obj(buffered = true).list().fromJson(reader, adapters)
                else -> break
            }
        }
        @Suppress("UNCHECKED_CAST")
        ArticleDetailQuery.Article(
            v[0] as String, v[1]!!, v[2] as String, v[3] as String?, v[4] as String, v[5] as ArticleType,
            v[6] as ArticleDetailQuery.Settings, v[7] as ArticleDetailQuery.Media?,
            v[8] as List<ArticleDetailQuery.Author>, v[9] as List<ArticleDetailQuery.Tag>, v[10] as String?, v[11] as String,
        )
    }

    private val settings: Adapter<ArticleDetailQuery.Settings> = reading { reader, adapters ->
        var commentsAllowed: Boolean? = null
        while (true) {
            when (reader.selectName(listOf("commentsAllowed"))) {
                0 -> commentsAllowed = BooleanAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        ArticleDetailQuery.Settings(commentsAllowed!!)
    }

    /** The articleMediaFragment: the media's type and, for an image or a video's poster, its url and credit. */
    private val media: Adapter<ArticleDetailQuery.Media> = reading { reader, adapters ->
        var typename: String? = null
        var url: String? = null
        var credit: String? = null
        while (true) {
            when (reader.selectName(listOf("__typename", "url", "credit", "poster"))) {
                0 -> typename = StringAdapter.fromJson(reader, adapters)
                1 -> url = NullableStringAdapter.fromJson(reader, adapters)
                2 -> credit = NullableStringAdapter.fromJson(reader, adapters)
                3 -> media.obj().nullable().fromJson(reader, adapters)?.let {
                    url = it.articleMediaFragment.url
                    credit = it.articleMediaFragment.credit
                }
                else -> break
            }
        }
        ArticleDetailQuery.Media(typename!!, ArticleMediaFragment(typename!!, url, credit))
    }

    private val author: Adapter<ArticleDetailQuery.Author> = reading { reader, adapters ->
        var id: String? = null
        var name: String? = null
        var team: String? = null
        var imageUrl: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(listOf("id", "name", "editorialTeam", "image", "__typename"))) {
                0 -> id = StringAdapter.fromJson(reader, adapters)
                1 -> name = StringAdapter.fromJson(reader, adapters)
                2 -> team = StringAdapter.fromJson(reader, adapters)
                3 -> imageUrl = url.obj().nullable().fromJson(reader, adapters)
                4 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        ArticleDetailQuery.Author(
            id!!, typename!!, AuthorFragment(id!!, name!!, team!!, imageUrl?.let(AuthorFragment::Image), typename!!),
        )
    }

    private val tag: Adapter<ArticleDetailQuery.Tag> = reading { reader, adapters ->
        var name: String? = null
        var display: String? = null
        var link: ExtraFields.Link? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(listOf("name", "display", "link", "__typename"))) {
                0 -> name = StringAdapter.fromJson(reader, adapters)
                1 -> display = NullableStringAdapter.fromJson(reader, adapters)
                2 -> link = FeedResponseAdapters.tagLinkAdapter.obj().nullable().fromJson(reader, adapters)
                3 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        ArticleDetailQuery.Tag(name!!, typename!!, ExtraFields(name!!, display, link, typename!!))
    }

    /** mostRead { headline cards } of the trending widget; its cards are not shown on the article page. */
    private val mostRead: Adapter<MostReadWidgetFragment.MostRead> = reading { reader, adapters ->
        var headline: String? = null
        while (true) {
            when (reader.selectName(listOf("headline"))) {
                0 -> headline = NullableStringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        MostReadWidgetFragment.MostRead(headline, emptyList())
    }

    private val pageInfoAdapter: Adapter<PageInfoFragment> = reading { reader, adapters ->
        var pageUrl: String? = null
        var socialImage: ArticleMetadata? = null
        var translations: List<List<String>>? = null
        while (true) {
            when (reader.selectName(listOf("url", "social", "translations"))) {
                0 -> pageUrl = NullableStringAdapter.fromJson(reader, adapters)
                1 -> socialImage = socialAdapter.obj().nullable().fromJson(reader, adapters)
                2 -> translations = StringAdapter.list().list().nullable().fromJson(reader, adapters)
                else -> break
            }
        }
        PageInfoFragment(pageUrl, null, translations, socialImage ?: ArticleMetadata(null))
    }

    private val socialAdapter: Adapter<ArticleMetadata> = reading { reader, adapters ->
        var imageUrl: String? = null
        while (true) {
            when (reader.selectName(listOf("image"))) {
                0 -> imageUrl = media.obj().nullable().fromJson(reader, adapters)?.articleMediaFragment?.url
                else -> break
            }
        }
        ArticleMetadata(imageUrl)
    }

    private val url: Adapter<String> = reading { reader, adapters ->
        var value: String? = null
        while (true) {
            when (reader.selectName(listOf("url"))) {
                0 -> value = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        value!!
    }

    private fun <T> reading(read: (JsonReader, CustomScalarAdapters) -> T): Adapter<T> = object : Adapter<T> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = read(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
            throw UnsupportedOperationException("GetArticleDetail data is only read")
    }
}

/** GetArticleDetail's variables: id, country, edition and, when given, optionFlags. */
object ArticleDetailQueryVariablesAdapter {
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDetailQuery) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
        writer.name("country")
        StringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("edition")
        StringAdapter.toJson(writer, customScalarAdapters, value.edition)
        PageQueryAdapter.writeOptionFlags(writer, customScalarAdapters, value.optionFlags)
    }
}

/** The compiled root selection of GetArticleDetail's document. */
object ArticleDetailQuerySelections {
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("articlePage", ObjectType.Builder("ArticlePage").build().notNull())
            .arguments(
                listOf("id", "edition", "country", "optionFlags").map {
                    CompiledArgument.Builder(it, CompiledVariable(it)).build()
                }
            )
            .selections(
                listOf(
                    CompiledField.Builder("article", ObjectType.Builder("Article").build()).build(),
                    CompiledField.Builder("trending", ObjectType.Builder("TrendingNews").build().notNull()).build(),
                    CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build().notNull()).build(),
                )
            )
            .build(),
    )
}
