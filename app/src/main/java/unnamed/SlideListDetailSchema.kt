/*
 * Reads the GetSlideListDetail response into its query model, and writes the query's variables and
 * root selection. Each reading adapter loops on selectName over its own list of field names and
 * assigns the field whose index comes back. It stops on any other result and then builds the model
 * with !! on every required field, so a required field missing from the JSON throws, while
 * nullable fields stay null. SlideListPageAdapter drives the read and hands the slide list to
 * SlideListAdapter, whose slides go through SlideAdapter. Slide media and product images share
 * imageAdapter, and a product's call to action uses ctaAdapter.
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
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.FeedResponseAdapters.reading

/** GetSlideListDetail's slideListPage: the slide list, trending and pageInfo. */
object SlideListPageAdapter : Adapter<GetSlideListDetailQuery.SlideListPage> by reading({ reader, adapters ->
    var slideList: GetSlideListDetailQuery.SlideList? = null
    var trending: GetSlideListDetailQuery.Trending? = null
    var pageInfo: GetSlideListDetailQuery.PageInfo? = null
    while (true) {
        // The position of each name in this list is the branch number below, so reordering the
        // names means renumbering the when.
        when (reader.selectName(listOf("slideList", "trending", "pageInfo"))) {
            0 -> slideList = SlideListAdapter.obj().nullable().fromJson(reader, adapters)
            // trending is read without nullable(), unlike slideList, and its MostReadFragment is
            // wrapped in Trending.
            1 -> trending = GetSlideListDetailQuery.Trending(MostReadFragmentAdapter.obj().fromJson(reader, adapters))
            // pageInfo reuses ArticleDetailSchema's pageInfoAdapter, so this page's paging info
            // has the same shape as the article pages'.
            2 -> pageInfo = GetSlideListDetailQuery.PageInfo(ArticleDetailSchema.pageInfoAdapter.obj().fromJson(reader, adapters))
            else -> break
        }
    }
    /**
     * slideList may stay null, either absent or sent as null. An absent trending or pageInfo
     * throws a NullPointerException here.
     */
    GetSlideListDetailQuery.SlideListPage(slideList, trending!!, pageInfo!!)
})

private object SlideListAdapter : Adapter<GetSlideListDetailQuery.SlideList> by reading({ reader, adapters ->
    var id: String? = null
    var type: ArticleType? = null
    var publishTime: Any? = null
    var headline: String? = null
    var teaser: String? = null
    var disqusThreadId: String? = null
    var displayNumbers: Boolean? = null
    var slides: List<GetSlideListDetailQuery.Slide>? = null
    var settings: GetSlideListDetailQuery.Settings2? = null
    var media: GetSlideListDetailQuery.ArticleMedia? = null
    var authors: List<GetSlideListDetailQuery.Author>? = null
    var tags: List<GetSlideListDetailQuery.Tag>? = null
    var body: String? = null
    var typename: String? = null
    // Each name's index is its branch in the when below. A name added to or moved in this list
    // must get a matching branch.
    val names = listOf("id", "type", "publishTime", "headline", "teaser", "disqusThreadId", "displayNumbers", "slides", "settings", "media", "authors", "tags", "body", "__typename")
    while (true) {
        when (reader.selectName(names)) {
            0 -> id = StringAdapter.fromJson(reader, adapters)
            // The type is read as a raw string and matched on rawValue. A string no entry carries,
            // such as a type newer than the app, becomes ArticleType.UNKNOWN__ instead of failing,
            // but a JSON null fails at nextString()!!.
            1 -> reader.nextString()!!.let { raw -> type = ArticleType.entries.find { it.rawValue == raw } ?: ArticleType.UNKNOWN__ }
            // publishTime is kept as whatever AnyAdapter reads, with no date parsing here.
            2 -> publishTime = AnyAdapter.fromJson(reader, adapters)
            3 -> headline = StringAdapter.fromJson(reader, adapters)
            4 -> teaser = NullableStringAdapter.fromJson(reader, adapters)
            5 -> disqusThreadId = StringAdapter.fromJson(reader, adapters)
            6 -> displayNumbers = BooleanAdapter.fromJson(reader, adapters)
            7 -> slides = SlideAdapter.obj().list().fromJson(reader, adapters)
            // Only commentsAllowed is kept from the settings object, rebuilt as Settings2.
            8 -> settings = GetSlideListDetailQuery.Settings2(ResponseAdapters.obj(CommentsAllowedAdapter, false).fromJson(reader, adapters).commentsAllowed)
            9 -> media = TypenameAdapter.obj(true).nullable().fromJson(reader, adapters)
            // Each author is read as an IdTypenameAdapter result and copied into an Author with
            // its id, __typename and authorFragment.
            10 -> authors = IdTypenameAdapter.obj(true).list().fromJson(reader, adapters).map { GetSlideListDetailQuery.Author(it.id, it.__typename, it.authorFragment) }
            11 -> tags = SlideListTagAdapter.obj(true).list().fromJson(reader, adapters)
            12 -> body = NullableStringAdapter.fromJson(reader, adapters)
            13 -> typename = StringAdapter.fromJson(reader, adapters)
            else -> break
        }
    }
    // teaser, media and body are passed on as read, possibly null. Every other field is forced, so
    // any of them missing throws here.
    GetSlideListDetailQuery.SlideList(id!!, type!!, publishTime!!, headline!!, teaser, disqusThreadId!!, displayNumbers!!, slides!!, settings!!, media, authors!!, tags!!, body, typename!!)
})

/** A slide; its media is an image (mediaImageFragment), its product a productFragment. */
private object SlideAdapter : Adapter<GetSlideListDetailQuery.Slide> by reading({ reader, adapters ->
    var headline: String? = null
    var subheading: String? = null
    var product: GetSlideListDetailQuery.Product? = null
    var body: String? = null
    var index: Int? = null
    var media: GetSlideListDetailQuery.MediaImage? = null
    var id: String? = null
    var typename: String? = null
    while (true) {
        // The index of each name in this list is its branch number below.
        when (reader.selectName(listOf("headline", "subheading", "product", "body", "index", "media", "id", "__typename"))) {
            0 -> headline = StringAdapter.fromJson(reader, adapters)
            1 -> subheading = NullableStringAdapter.fromJson(reader, adapters)
            // product stays null when absent or sent as null. Otherwise its ProductFragment is
            // wrapped in Product.
            2 -> product = ProductFragmentAdapter.obj().nullable().fromJson(reader, adapters)?.let { GetSlideListDetailQuery.Product(it) }
            3 -> body = NullableStringAdapter.fromJson(reader, adapters)
            4 -> index = NullableIntAdapter.fromJson(reader, adapters)
            // The image is read through imageAdapter and wrapped together with its typename, so
            // the slide keeps both the typename and the credit info.
            5 -> media = imageAdapter.obj().nullable().fromJson(reader, adapters)?.let { GetSlideListDetailQuery.MediaImage(it.typename, it) }
            6 -> id = StringAdapter.fromJson(reader, adapters)
            7 -> typename = StringAdapter.fromJson(reader, adapters)
            else -> break
        }
    }
    // A slide needs only headline, id and __typename. Everything else may be null.
    GetSlideListDetailQuery.Slide(headline!!, subheading, product, body, index, media, id!!, typename!!)
})

/** The mediaImageFragment: an image's credit and url. */
internal val imageAdapter: Adapter<ImageMediaFragment> = reading { reader, adapters ->
    ArticleMediaFragmentSerializer.fromJson(reader, adapters).let { ImageMediaFragment(it.typename, it.mediaImageFragment.imageCreditInfo) }
}

/** The productFragment: cons, pros, image, name, reasons to buy, summary, url, usp and its call to action. */
private object ProductFragmentAdapter : Adapter<ProductFragment> by reading({ reader, adapters ->
    var cons: List<String>? = null
    var pros: List<String>? = null
    var image: ProductFragment.Image? = null
    var name: String? = null
    var reasonsToBuy: String? = null
    var summary: String? = null
    var url: String? = null
    var usp: String? = null
    var cta: ProductFragment.Cta? = null
    while (true) {
        when (reader.selectName(listOf("cons", "pros", "image", "name", "reasonsToBuy", "summary", "url", "usp", "cta"))) {
            // cons and pros are nullable lists of non-null strings. A null entry inside the list
            // fails.
            0 -> cons = StringAdapter.list().nullable().fromJson(reader, adapters)
            1 -> pros = StringAdapter.list().nullable().fromJson(reader, adapters)
            2 -> image = imageAdapter.obj().nullable().fromJson(reader, adapters)?.let { ProductFragment.MediaImage(it) }
            3 -> name = StringAdapter.fromJson(reader, adapters)
            4 -> reasonsToBuy = NullableStringAdapter.fromJson(reader, adapters)
            5 -> summary = StringAdapter.fromJson(reader, adapters)
            6 -> url = NullableStringAdapter.fromJson(reader, adapters)
            7 -> usp = NullableStringAdapter.fromJson(reader, adapters)
            // cta is read without nullable() and forced below, so every product must carry one.
            8 -> cta = ctaAdapter.obj().fromJson(reader, adapters)
            else -> break
        }
    }
    /**
     * A product needs name, summary and cta. The other fields pass through as read, possibly null.
     */
    ProductFragment(cons, pros, image, name!!, reasonsToBuy, summary!!, url, usp, cta!!)
})

/**
 * Reads a product's call to action. text and url are both required, so a missing one throws at the
 * !! below.
 */
private val ctaAdapter: Adapter<ProductFragment.Cta> = reading { reader, adapters ->
    var text: String? = null
    var url: String? = null
    while (true) {
        when (reader.selectName(listOf("text", "url"))) {
            0 -> text = StringAdapter.fromJson(reader, adapters)
            1 -> url = StringAdapter.fromJson(reader, adapters)
            else -> break
        }
    }
    ProductFragment.Cta(text!!, url!!)
}

/** GetSlideListDetail's variables: id, country, edition and, when given, optionFlags. */
object QueryWriter {
    /**
     * Writes nothing itself. country, edition, queryId and optionFlags go to
     * PageQueryAdapter.writePageVariables, the same writer the page queries use.
     */
    fun writeQuery(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSlideListDetailQuery) =
        PageQueryAdapter.writePageVariables(
            writer, customScalarAdapters, value.country, value.edition, value.queryId,
            // Optional is read-only, so the query's Optional<OptionFlags?> is written as the page queries' Optional<OptionFlags>.
            @Suppress("UNCHECKED_CAST") (value.optionFlags as com.apollographql.apollo3.api.Optional<OptionFlags>),
        )
}

/** The compiled root selection of GetSlideListDetail's document. */
object ContentSelections {
    /**
     * One non-null slideListPage field. Each of its four arguments is bound to the variable of the
     * same name, for example id to $id. It selects slideList as nullable and trending and pageInfo
     * as non-null, matching what SlideListPageAdapter forces with !!.
     */
    val SlideListPageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("slideListPage", ObjectType.Builder("SlideListPage").build().notNull())
            .arguments(listOf("id", "edition", "country", "optionFlags").map { CompiledArgument.Builder(it, CompiledVariable(it)).build() })
            .selections(
                listOf(
                    CompiledField.Builder("slideList", ObjectType.Builder("SlideList").build()).build(),
                    CompiledField.Builder("trending", ObjectType.Builder("TrendingNews").build().notNull()).build(),
                    CompiledField.Builder("pageInfo", ObjectType.Builder("PageInfo").build().notNull()).build(),
                )
            )
            .build(),
    )
}
