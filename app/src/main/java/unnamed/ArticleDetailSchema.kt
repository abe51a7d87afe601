/*
 * Reads the GetArticleDetail response into ArticleDetailQuery.Data. The top adapter reads
 * articlePage, which reads article, trending and pageInfo, and the smaller adapters handle the
 * nested objects. Every object reader follows one loop: selectName over the field names it knows,
 * a branch per index, and a stop on any other result; it then builds the value from what it
 * collected. Missing required fields fail at build time through checkNotNull or !!. Writing data
 * back is refused. The compiled selections at the end declare the same nullability that the
 * readers enforce.
 */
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
import unnamed.FeedResponseAdapters.reading
import unnamed.ImageCreditSource.ImageCredit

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
        // A response without articlePage throws IllegalStateException with this message rather
        // than returning partial data.
        return ArticleDetailQuery.Data(checkNotNull(page) { "articlePage is missing" })
    }

    /**
     * Every toJson call throws, so this adapter can only parse responses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDetailQuery.Data) =
        throw UnsupportedOperationException("GetArticleDetail data is only read")

    private val articlePage: Adapter<ArticleDetailQuery.ArticlePage> = reading { reader, adapters ->
        var article: ArticleDetailQuery.Article? = null
        var trending: ArticleDetailQuery.Trending? = null
        var pageInfo: ArticleDetailQuery.PageInfo? = null
        while (true) {
            when (reader.selectName(listOf("article", "trending", "pageInfo"))) {
                // article alone may be absent or null; the page is still built without it.
                0 -> article = ArticleJsonAdapter.obj().nullable().fromJson(reader, adapters)
                1 -> trending = ArticleDetailQuery.Trending(MostReadWidgetFragment(mostRead.obj().nullable().fromJson(reader, adapters)))
                2 -> pageInfo = ArticleDetailQuery.PageInfo(pageInfoAdapter.obj().fromJson(reader, adapters))
                else -> break
            }
        }
        // trending and pageInfo must both have been read; a response missing either throws
        // NullPointerException here. This matches their notNull types in
        // ArticleDetailQuerySelections.
        ArticleDetailQuery.ArticlePage(article, trending!!, pageInfo!!)
    }

    /** mostRead { headline cards } of the trending widget; its cards are not shown on the article page. */
    internal val mostRead: Adapter<MostReadWidgetFragment.MostRead> = reading { reader, adapters ->
        var headline: String? = null
        while (true) {
            when (reader.selectName(listOf("headline"))) {
                0 -> headline = NullableStringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // Only the headline is read, and the card list is always empty.
        MostReadWidgetFragment.MostRead(headline, emptyList())
    }

    internal val pageInfoAdapter: Adapter<PageInfoFragment> = reading { reader, adapters ->
        var pageUrl: String? = null
        var socialImage: ArticleMetadata? = null
        var translations: List<List<String>>? = null
        while (true) {
            when (reader.selectName(listOf("url", "social", "translations"))) {
                0 -> pageUrl = NullableStringAdapter.fromJson(reader, adapters)
                1 -> socialImage = socialAdapter.obj().nullable().fromJson(reader, adapters)
                // translations is a nullable list of non-null string lists.
                2 -> translations = StringAdapter.list().list().nullable().fromJson(reader, adapters)
                else -> break
            }
        }
        // The second PageInfoFragment argument is always null. A missing or null social object
        // becomes ArticleMetadata(null), so the metadata itself is never null.
        PageInfoFragment(pageUrl, null, translations, socialImage ?: ArticleMetadata(null))
    }

    private val socialAdapter: Adapter<ArticleMetadata> = reading { reader, adapters ->
        var imageUrl: String? = null
        while (true) {
            when (reader.selectName(listOf("image"))) {
                // The image is read as a full media fragment and only its url is kept. A null
                // anywhere along the chain leaves imageUrl null.
                0 -> imageUrl = ArticleMediaFragmentSerializer.obj().nullable().fromJson(reader, adapters)?.mediaImageFragment?.imageCreditInfo?.url
                else -> break
            }
        }
        ArticleMetadata(imageUrl)
    }
}

/** The articleMediaFragment: the media's type, an image's url and credit, a video's poster, a YouTube embed, an FC player's source. */
object ArticleMediaFragmentSerializer : Adapter<ArticleMediaFragment> by reading({ reader, adapters ->
    var typename: String? = null
    /**
     * typename is read with the non-null StringAdapter, while every other field here may be null.
     */
    var url: String? = null
    var credit: String? = null
    var poster: ImageCreditSource? = null
    var embedCode: String? = null
    var sourceUrl: String? = null
    while (true) {
        when (reader.selectName(listOf("__typename", "url", "credit", "poster", "embedCode", "source"))) {
            0 -> typename = StringAdapter.fromJson(reader, adapters)
            1 -> url = NullableStringAdapter.fromJson(reader, adapters)
            2 -> credit = NullableStringAdapter.fromJson(reader, adapters)
            // The poster is itself a media object, read recursively with this same serializer, and
            // only its image part is kept.
            3 -> poster = ArticleMediaFragmentSerializer.obj().nullable().fromJson(reader, adapters)?.mediaImageFragment
            4 -> embedCode = NullableStringAdapter.fromJson(reader, adapters)
            5 -> sourceUrl = MediaSourceAdapter.obj().nullable().fromJson(reader, adapters)
            else -> break
        }
    }
    /**
     * A poster, when present, wins over this object's own url and credit. Otherwise the image is
     * built from typename, credit and url, with a missing url becoming "". Example: no poster,
     * __typename "Image", url "a.jpg", credit null gives ImageMediaFragment("Image",
     * ImageCredit(null, "a.jpg")).
     */
    val image = poster ?: ImageMediaFragment(typename!!, ImageCredit(credit, url.orEmpty()))
    /**
     * "YoutubeVideo" keeps its embed code ("" when missing). "FCPlayerVideo" keeps the player's
     * source url. Any other type name, images included, becomes OtherMedia with no player.
     */
    when (typename) {
        "YoutubeVideo" -> YoutubeVideoArticleMediaFragment(typename, ArticleMediaFragment.YoutubeVideoFragment(embedCode.orEmpty(), image), null, null, image)
        "FacebookVideo" -> FacebookVideoArticleMediaFragment(typename, null, ArticleMediaFragment.FacebookVideoFragment(image), null, image)
        "FCPlayerVideo" -> ArticleMediaFragment.OtherMedia(typename, ArticleMediaFragment.MediaFCPlayer(image, sourceUrl), image)
        else -> ArticleMediaFragment.OtherMedia(typename!!, null, image)
    }
})

/** An FC player video's source { url }. */
private object MediaSourceAdapter : Adapter<String> by reading({ reader, adapters ->
    var url: String? = null
    while (true) {
        when (reader.selectName(listOf("url"))) {
            0 -> url = NullableStringAdapter.fromJson(reader, adapters)
            else -> break
        }
    }
    // A missing or null source url becomes "".
    url.orEmpty()
})

/** An author's image { url }. */
object AuthorImageAdapter : Adapter<AuthorFragment.Image> by reading({ reader, adapters ->
    var url: String? = null
    while (true) {
        when (reader.selectName(listOf("url"))) {
            0 -> url = StringAdapter.fromJson(reader, adapters)
            else -> break
        }
    }
    // An author image without a url throws NullPointerException.
    AuthorFragment.Image(url!!)
})

/** An article tag with its tagFragment (name, display, link), read as the feed's tags are. */
object TagAdapter : Adapter<ArticleDetailQuery.Tag> by reading({ reader, adapters ->
    FeedResponseAdapters.tagFragmentAdapter.fromJson(reader, adapters).let { ArticleDetailQuery.Tag(it.name, it.typeName, it) }
})

/** GetArticleDetail's variables: id, country, edition and, when given, optionFlags. */
object ArticleDetailQueryVariablesAdapter {
    // The query's fields are passed on in this order: country, edition, articleId, optionFlags.
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDetailQuery) =
        PageQueryAdapter.writePageVariables(writer, customScalarAdapters, value.country, value.edition, value.articleId, value.optionFlags)
}

/** The compiled root selection of GetArticleDetail's document. */
object ArticleDetailQuerySelections {
    /**
     * articlePage is non-null. Of its children, article is nullable while trending and pageInfo
     * are non-null, which matches the checks made in the articlePage adapter.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("articlePage", ObjectType.Builder("ArticlePage").build().notNull())
            .arguments(
                listOf("id", "edition", "country", "optionFlags").map {
                    // Each argument is bound to the variable of the same name, so "id" becomes id:
                    // $id.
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
