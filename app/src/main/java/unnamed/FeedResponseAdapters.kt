/*
 * Turns the GetMyFeed JSON response into its generated classes from the top down. The page adapter
 * reads the news fragment, and the news adapter reads the cards list and link. Each card is parsed
 * twice, once for its own fields and once for its cardFragment body with images, media, link, tags
 * and authors. Every adapter loops over selectName, keeps the fields it knows in locals and builds
 * its object once no listed field is left. All of them come from reading, so they parse but never
 * serialize.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Response adapters of GetMyFeed: myFeedPageSchema with its myFeedNewsFragment, whose cards carry
 * the cardFragment (image, media by type, high-impact image, link, tags, authors).
 */
object FeedResponseAdapters {

    /**
     * Every response passes through here. A missing myFeedPageSchema throws IllegalStateException
     * with the message below instead of returning partial data. obj() opens and closes each nested
     * object, so inner adapters only see field names.
     */
    val myFeedPageAdapter: Adapter<GetMyFeedQuery.Data> = reading { reader, adapters ->
        var fragment: MyFeedNewsFragment? = null
        while (true) {
            // selectName gives the field's index in the list (0 here) and -1 once no listed field
            // is left; the else branch turns that into the end of the loop.
            when (reader.selectName(listOf("myFeedPageSchema"))) {
                0 -> fragment = newsFragmentAdapter.obj().fromJson(reader, adapters)
                else -> break
            }
        }
        GetMyFeedQuery.Data(GetMyFeedQuery.MyFeedPageSchema(checkNotNull(fragment) { "myFeedPageSchema is missing" }))
    }

    private val newsFragmentAdapter: Adapter<MyFeedNewsFragment> = reading { reader, adapters ->
        var news: MyFeedNewsFragment.News? = null
        while (true) {
            when (reader.selectName(listOf("news"))) {
                0 -> news = newsAdapter.obj().fromJson(reader, adapters)
                else -> break
            }
        }
        MyFeedNewsFragment(checkNotNull(news) { "news is missing" })
    }

    private val newsAdapter: Adapter<MyFeedNewsFragment.News> = reading { reader, adapters ->
        var cards: List<MyFeedNewsFragment.Card>? = null
        var link: MyFeedNewsFragment.Link? = null
        while (true) {
            when (reader.selectName(listOf("cards", "link"))) {
                // Each card object is buffered in memory, so cardAdapter can rewind and read it a
                // second time.
                0 -> cards = cardAdapter.obj(buffered = true).list().fromJson(reader, adapters)
                // A null or absent link gives News a null link, whereas a missing cards key
                // throws.
                1 -> link = newsLinkAdapter.obj().nullable().fromJson(reader, adapters)
                else -> break
            }
        }
        MyFeedNewsFragment.News(checkNotNull(cards) { "cards is missing" }, link)
    }

    private val newsLinkAdapter: Adapter<MyFeedNewsFragment.Link> = reading { reader, adapters ->
        var id: String? = null
        var slug: String? = null
        var pageType: BettingTier? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(listOf("id", "slug", "pageType", "__typename"))) {
                0 -> id = StringAdapter.fromJson(reader, adapters)
                1 -> slug = NullableStringAdapter.fromJson(reader, adapters)
                2 -> pageType = BettingTier.safeValueOf(StringAdapter.fromJson(reader, adapters))
                3 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // id, pageType and __typename are required, or !! throws NullPointerException; only slug
        // may be missing or null.
        MyFeedNewsFragment.Link(id!!, slug, pageType!!, typename!!)
    }

    /** A card: the cardFragment's fields and the card's own disqusThreadId and __typename. */
    internal val cardAdapter: Adapter<MyFeedNewsFragment.Card> = reading { reader, adapters ->
        var disqusThreadId: String? = null
        var typename: String? = null
        while (true) {
            // This first pass keeps only the card's own disqusThreadId and __typename; the body is
            // read after the rewind.
            when (reader.selectName(listOf("disqusThreadId", "__typename"))) {
                0 -> disqusThreadId = StringAdapter.fromJson(reader, adapters)
                1 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // Returns to the start of the buffered card object, so cardFragmentAdapter reads every
        // field from the beginning. It reads disqusThreadId and __typename again, and both the
        // card and its fragment keep them.
        reader.rewind()
        MyFeedNewsFragment.Card(disqusThreadId!!, typename!!, cardFragmentAdapter.fromJson(reader, adapters))
    }

    private val cardImageAdapter: Adapter<CardImageFragment> = reading { reader, adapters ->
        var url: String? = null
        while (true) {
            when (reader.selectName(listOf("url"))) {
                0 -> url = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // An image object without url fails here, even though the image itself may be null.
        CardImageFragment(url!!)
    }

    /**
     * Reads the media union in one pass and picks the subclass by __typename only afterwards, so
     * the order of fields in the JSON does not matter.
     */
    private val mediaAdapter: Adapter<CardFragment.Media> = reading { reader, adapters ->
        var typename: String? = null
        var credit: String? = null
        var provider: VideoProvider? = null
        while (true) {
            when (reader.selectName(listOf("__typename", "credit", "provider"))) {
                0 -> typename = StringAdapter.fromJson(reader, adapters)
                1 -> credit = NullableStringAdapter.fromJson(reader, adapters)
                2 -> provider = VideoProvider.safeValueOf(StringAdapter.fromJson(reader, adapters))
                else -> break
            }
        }
        // Each known type fills only its own On slot and leaves the other four null. For example,
        // __typename FacebookVideo with a provider gives FacebookVideoMedia with OnFacebookVideo
        // in the fourth slot. A video type without provider throws on provider!!, and any other
        // typename becomes OtherMedia with no slot set.
        when (typename!!) {
            "Image" -> CardFragment.ImageMedia(typename, CardFragment.OnImage(credit), null, null, null)
            "YoutubeVideo" -> CardFragment.YoutubeVideoMedia(typename, null, CardFragment.OnYoutubeVideo(provider!!), null, null)
            "FacebookVideo" -> CardFragment.FacebookVideoMedia(typename, null, null, CardFragment.OnFacebookVideo(provider!!), null)
            "FCPlayerVideo" -> CardFragment.FCPlayerVideoMedia(typename, null, null, null, CardFragment.OnFCPlayerVideo(provider!!))
            else -> CardFragment.OtherMedia(typename, null, null, null, null)
        }
    }

    private val highImpactAdapter: Adapter<CardFragment.HighImpact> = reading { reader, adapters ->
        var mobileImage: CardFragment.MobileImage? = null
        while (true) {
            when (reader.selectName(listOf("mobileImage"))) {
                // A null or absent mobileImage leaves HighImpact empty; a present one is wrapped
                // from CardImageFragment into MobileImage.
                0 -> mobileImage = cardImageAdapter.obj().nullable().fromJson(reader, adapters)?.let(CardFragment::MobileImage)
                else -> break
            }
        }
        CardFragment.HighImpact(mobileImage)
    }

    private val cardLinkAdapter: Adapter<CardFragment.Link> = reading { reader, adapters ->
        var id: String? = null
        var pageType: BettingTier? = null
        var url: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(listOf("id", "pageType", "url", "__typename"))) {
                0 -> id = StringAdapter.fromJson(reader, adapters)
                1 -> pageType = BettingTier.safeValueOf(StringAdapter.fromJson(reader, adapters))
                2 -> url = NullableStringAdapter.fromJson(reader, adapters)
                3 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // The constructor takes pageType before id, unlike the order of the field list.
        CardFragment.Link(pageType!!, id!!, url, typename!!)
    }

    /** A tag's link (the feed's and the article's tags). */
    private val tagLinkAdapter: Adapter<ExtraFields.Link> = reading { reader, adapters ->
        var id: String? = null
        var pageType: BettingTier? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(listOf("id", "pageType", "__typename"))) {
                0 -> id = StringAdapter.fromJson(reader, adapters)
                1 -> pageType = BettingTier.safeValueOf(StringAdapter.fromJson(reader, adapters))
                2 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        ExtraFields.Link(id!!, pageType!!, typename!!)
    }

    /**
     * A tag is parsed once by tagFragmentAdapter. Its name and __typename are copied into the Tag
     * beside the whole fragment, so the two always agree.
     */
    private val tagAdapter: Adapter<CardFragment.Tag> = reading { reader, adapters ->
        tagFragmentAdapter.fromJson(reader, adapters).let { CardFragment.Tag(it.name, it.typeName, it) }
    }

    /** A tag's tagFragment (name, display, link): the feed's and the article's tags. */
    internal val tagFragmentAdapter: Adapter<ExtraFields> = reading { reader, adapters ->
        var name: String? = null
        var display: String? = null
        var link: ExtraFields.Link? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(listOf("name", "display", "link", "__typename"))) {
                0 -> name = StringAdapter.fromJson(reader, adapters)
                1 -> display = NullableStringAdapter.fromJson(reader, adapters)
                2 -> link = tagLinkAdapter.obj().nullable().fromJson(reader, adapters)
                3 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // name and __typename are required; display and link may be null.
        ExtraFields(name!!, display, link, typename!!)
    }

    internal val cardFragmentAdapter: Adapter<CardFragment> = reading { reader, adapters ->
        var headline: String? = null
        var teaser: String? = null
        var image: CardFragment.Image? = null
        var media: CardFragment.Media? = null
        var publishTime: Any? = null
        var commentsAllowed: Boolean? = null
        var disqusThreadId: String? = null
        var highImpact: CardFragment.HighImpact? = null
        var link: CardFragment.Link? = null
        var tags: List<CardFragment.Tag>? = null
        var subtype: ContentType3? = null
        var authors: List<CardFragment.Author>? = null
        var typename: String? = null
        // Each name's position here is the index handled below; a new field needs both a new entry
        // here and a matching branch.
        val names = listOf(
            "headline", "teaser", "image", "media", "publishTime", "commentsAllowed", "disqusThreadId",
            "highImpact", "link", "tags", "subtype", "authors", "__typename",
        )
        while (true) {
            when (reader.selectName(names)) {
                0 -> headline = StringAdapter.fromJson(reader, adapters)
                1 -> teaser = NullableStringAdapter.fromJson(reader, adapters)
                2 -> image = cardImageAdapter.obj().nullable().fromJson(reader, adapters)?.let(CardFragment::Image)
                3 -> media = mediaAdapter.obj().nullable().fromJson(reader, adapters)
                // publishTime stays the raw value AnyAdapter reads, with no date parsing here.
                4 -> publishTime = AnyAdapter.fromJson(reader, adapters)
                5 -> commentsAllowed = BooleanAdapter.fromJson(reader, adapters)
                6 -> disqusThreadId = StringAdapter.fromJson(reader, adapters)
                7 -> highImpact = highImpactAdapter.obj().nullable().fromJson(reader, adapters)
                8 -> link = cardLinkAdapter.obj().nullable().fromJson(reader, adapters)
                // An empty tags array gives an empty list, but an absent tags field fails at the
                // !! below.
                9 -> tags = tagAdapter.obj().list().fromJson(reader, adapters)
                10 -> subtype = ContentType3.safeValueOf(StringAdapter.fromJson(reader, adapters))
                // Authors are buffered objects, as the cards are, and the field must be present.
                11 -> authors = TypenameIdAdapter.obj(buffered = true).list().fromJson(reader, adapters)
                12 -> typename = StringAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // headline, publishTime, commentsAllowed, disqusThreadId, tags, subtype, authors and
        // __typename are required; teaser, image, media, highImpact and link may be null. Any
        // missing required field throws NullPointerException.
        CardFragment(
            headline!!, teaser, image, media, publishTime!!, commentsAllowed!!, disqusThreadId!!, highImpact, link,
            tags!!, subtype!!, authors!!, typename!!,
        )
    }

    /** An adapter that only reads (responses); the app never writes response data back. */
    internal fun <T> reading(read: (JsonReader, CustomScalarAdapters) -> T): Adapter<T> = object : Adapter<T> {
        // The lambda reads only the fields of an object that obj() has already opened.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = read(reader, customScalarAdapters)

        // Any write throws, so these adapters cannot be used wherever data must be serialized.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
            throw UnsupportedOperationException("Response data is only read")
    }
}
