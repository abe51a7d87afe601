/*
 * Reads GetTrending's JSON response into its data classes, one adapter per level: root to home
 * page, home page to its elements and matches count, each element to a card group or another
 * element, and a card group to its link. Every adapter loops over selectName until it returns none
 * of its listed names, then builds its object, failing when a required field never came.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.FeedResponseAdapters.reading

/**
 * Response adapters of GetTrending: the home page's elements and its matches count. A card group's
 * cards are read as the feeds read theirs; another element (ticker, promo) keeps its __typename only,
 * and the big match is left unread (nothing draws them).
 */
object GetTrendingAdapters {
    val ROOT: Adapter<GetTrendingQuery.Data> = reading { reader, adapters ->
        var homePage: GetTrendingQuery.HomePage? = null
        while (true) {
            when (reader.selectName(listOf("homePage"))) {
                0 -> homePage = homePageAdapter.obj().fromJson(reader, adapters)
                else -> break
            }
        }
        // A response without homePage fails here with the message given.
        GetTrendingQuery.Data(checkNotNull(homePage) { "homePage is missing" })
    }

    private val homePageAdapter: Adapter<GetTrendingQuery.HomePage> = reading { reader, adapters ->
        var elements: List<GetTrendingQuery.Element?>? = null
        var matchesCount: MatchesCountFragment.MatchesCount? = null
        while (true) {
            when (reader.selectName(listOf("elements", "matchesCount"))) {
                // A null entry stays null in the list; each object entry is read by
                // elementAdapter.
                0 -> elements = elementAdapter.obj().nullable().list().fromJson(reader, adapters)
                1 -> matchesCount = matchesCountAdapter.obj().fromJson(reader, adapters)
                else -> break
            }
        }
        // matchesCount must be present and is wrapped in MatchesCountFragment.
        GetTrendingQuery.HomePage(checkNotNull(elements) { "elements is missing" }, null,
            MatchesCountFragment(checkNotNull(matchesCount) { "matchesCount is missing" }))
    }

    private val matchesCountAdapter: Adapter<MatchesCountFragment.MatchesCount> = reading { reader, adapters ->
        var total: Int? = null
        var live: Int? = null
        while (true) {
            when (reader.selectName(listOf("total", "live"))) {
                0 -> total = IntAdapter.fromJson(reader, adapters)
                1 -> live = IntAdapter.fromJson(reader, adapters)
                else -> break
            }
        }
        // Both counts are required: a missing total or live throws a NullPointerException.
        MatchesCountFragment.MatchesCount(total!!, live!!)
    }

    private val elementAdapter: Adapter<GetTrendingQuery.Element> = reading { reader, adapters ->
        var typename: String? = null
        var cardGroupType: CardGroupType? = null
        var headline: String? = null
        var link: GetTrendingQuery.Link? = null
        var cards: List<GetTrendingQuery.Card?>? = null
        while (true) {
            when (reader.selectName(listOf("__typename", "cardGroupType", "headline", "link", "cards"))) {
                0 -> typename = StringAdapter.fromJson(reader, adapters)
                // A raw value that no CardGroupType rawValue matches becomes UNKNOWN__ instead of
                // failing the read.
                1 -> StringAdapter.fromJson(reader, adapters).let { raw ->
                    cardGroupType = CardGroupType.values().firstOrNull { it.rawValue == raw } ?: CardGroupType.UNKNOWN__
                }
                2 -> headline = NullableStringAdapter.fromJson(reader, adapters)
                3 -> link = linkAdapter.obj().nullable().fromJson(reader, adapters)
                // Cards come from the feeds' shared card adapter, then each is copied into this
                // query's Card with the same thread id, typename and fragment; null cards stay
                // null.
                4 -> cards = FeedResponseAdapters.cardAdapter.obj(buffered = true).nullable().list().fromJson(reader, adapters)
                    .map { card -> card?.let { GetTrendingQuery.Card(it.disqusThreadId, it.__typename, it.cardFragment) } }
                else -> break
            }
        }
        // Only a CardGroup element keeps what was read, and it then needs cardGroupType and cards;
        // any other typename drops headline, link and cards.
        if (typename == "CardGroup") {
            GetTrendingQuery.CardGroupElement(typename!!, GetTrendingQuery.OnCardGroup(cardGroupType!!, headline, link, cards!!), null, null)
        } else {
            GetTrendingQuery.OtherElement(typename!!, null, null, null)
        }
    }

    private val linkAdapter: Adapter<GetTrendingQuery.Link> = reading { reader, adapters ->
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
        // All three link fields are required; a missing one throws.
        GetTrendingQuery.Link(id!!, pageType!!, typename!!)
    }
}
