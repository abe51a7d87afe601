/*
 * Describes one GraphQL request for the home page feed together with the typed model its response
 * is read into. A query instance carries four variables and returns the query text, an operation
 * name and a fixed string. The last three overrides hand out the field tree, the response adapter
 * and the variable writer. The nested classes mirror the selection set: Data holds HomePage, which
 * holds a list of Element variants, an optional BigMatch and a matches-count fragment. Each
 * variant carries per-type parts such as OnCardGroup, OnTicker and OnPromo. Every class in the
 * file compares and hashes by all of its fields, so two queries with equal variables are equal,
 * and two parsed responses with equal content are equal.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional

/**
 * GraphQL query for the trending content of the home page.
 */
class GetTrendingQuery(
    val country: String,
    val edition: String,
    val tzOffset: Int,
    val optionFlags: Optional<OptionFlags>,
) :
  TypedSpec<GetTrendingQuery.Data> {

  /**
   * Returns the same fixed literal for every instance; it does not depend on any of the four
   * variables.
   */
  override fun getTitle(): String =
      "66b2230b3398e927b324dc1ee812dc7c2efea3a3337ba04eba3e65f1841d21f7"

  /**
   * Returns the full GraphQL document on one line: the GetTrending operation plus every fragment
   * it spreads. $country, $edition and $tzOffset are required, while $optionFlags declares a
   * default of { bettingContentAllowed: true }, which a GraphQL server applies when the variable
   * is not supplied. $tzOffset is read only by matchesCount inside matchesCountFragment. The
   * backslash before each $ keeps Kotlin from treating the variable names as string templates. The
   * model classes below mirror these selections field by field, so a change to the text needs the
   * matching change there.
   */
  override fun getSubtitle(): String =
      "query GetTrending(\$country: CountryScalar!, \$edition: EditionScalar!, \$tzOffset: TimezoneOffsetScalar!, \$optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { homePage(country: \$country, edition: \$edition, optionFlags: \$optionFlags) { elements { __typename ... on CardGroup { cardGroupType headline link { id pageType __typename } cards { ...cardFragment disqusThreadId __typename } } ... on Ticker { title text urlLink { url __typename } } ... on Promo { backgroundColor textColor text image { ...urlWithSize } logo { ...urlWithSize } cta { text backgroundColor textColor urlLink { url __typename } } } } ...matchesCountFragment bigMatch { ...bigMatchFragment } } }  fragment cardImageFragment on Image { url }  fragment tagFragment on Tag { name display link { id pageType __typename } __typename }  fragment authorFragment on Author { id name editorialTeam image { url } __typename }  fragment cardFragment on Card { headline teaser image { ...cardImageFragment } media { __typename ... on Image { credit } ... on YoutubeVideo { provider } ... on FacebookVideo { provider } ... on FCPlayerVideo { provider } } publishTime commentsAllowed disqusThreadId highImpact { mobileImage { ...cardImageFragment } } link { id pageType url __typename } tags { ...tagFragment name __typename } subtype authors { ...authorFragment id __typename } __typename }  fragment urlWithSize on Image { url width height }  fragment matchesCountFragment on HomePage { matchesCount(tzOffset: \$tzOffset) { total live } }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment bigMatchFragment on BigMatch { image { url } match { ...matchFragment competition { id } round { name } } sponsorship { sponsorText textPosition logo { dark { url } light { url } } urlLink { url __typename } } }"

  /**
   * Returns the operation name, the same name that follows the query keyword in the document from
   * getSubtitle.
   */
  override fun getSlug(): String =
      "GetTrending"

  /**
   * Two queries are equal only when all four variables are equal; optionFlags is compared through
   * Optional's own equals, so the wrapper matters as well as the flags inside it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetTrendingQuery) return false

    if (country != other.country) return false
    if (edition != other.edition) return false
    if (tzOffset != other.tzOffset) return false
    if (optionFlags != other.optionFlags) return false

    return true
  }

  /**
   * Combines the same four fields that equals checks, so equal queries hash alike. Each step
   * multiplies the running value by 31 and adds the next field's hash. An Int hashes to its own
   * value, so with tzOffset = 60 the third step gives 31 * (31 * country.hashCode() +
   * edition.hashCode()) + 60, and the fourth step folds in optionFlags the same way.
   */
  override fun hashCode(): Int {
    var result = country.hashCode()
    result = 31 * result + edition.hashCode()
    result = 31 * result + tzOffset.hashCode()
    result = 31 * result + optionFlags.hashCode()
    return result
  }

  /**
   * Lists the four variables in declaration order; unlike getSubtitle, the result holds no query
   * text.
   */
  override fun toString(): String =
      "GetTrendingQuery(" + "country=$country, " + "edition=$edition, " + "tzOffset=$tzOffset, " + "optionFlags=$optionFlags" + ")"

  /**
   * Root of the parsed response: the query selects a single top-level field, homePage, and this
   * class holds it as a non-null value.
   */
  class Data(
    val homePage: HomePage,
  ): TypedSpec.Config2 {
    /**
     * Equality and hashCode rest only on homePage, so two Data objects with equal page trees are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (homePage != other.homePage) return false

      return true
    }

    override fun hashCode(): Int =
        homePage.hashCode()

    override fun toString(): String =
        "Data(" + "homePage=$homePage" + ")"
  }

  /**
   * Holds the homePage selection. elements is a List whose entries may be null, and bigMatch is
   * nullable. matchesCountFragment is non-null and holds the ...matchesCountFragment spread, which
   * is selected on HomePage itself rather than under a nested field.
   */
  class HomePage(
    val elements: List<Element?>,
    val bigMatch: BigMatch?,
    /**
     * Fields to get matches count
     */
    val matchesCountFragment: MatchesCountFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HomePage) return false

      // List equality compares element by element and order matters, so the same elements in
      // another order make two pages unequal; a null entry equals only another null entry.
      if (elements != other.elements) return false
      if (bigMatch != other.bigMatch) return false
      if (matchesCountFragment != other.matchesCountFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = elements.hashCode()
      // A null bigMatch contributes 0 before the next multiplication by 31.
      result = 31 * result + (bigMatch?.hashCode() ?: 0)
      result = 31 * result + matchesCountFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "HomePage(" + "elements=$elements, " + "bigMatch=$bigMatch, " + "matchesCountFragment=$matchesCountFragment" + ")"
  }

  /**
   * An element of the home page: a card group, a ticker, a promo or another type.
   */
  sealed interface Element

  /**
   * Variant in which onCardGroup is non-null, while onTicker and onPromo may still be set. All
   * element variants share the same four fields and differ only in which part is non-null. A
   * caller can therefore check the variant of an Element to know which part it can read without a
   * null check.
   */
  class CardGroupElement(
    val typename: String,
    val onCardGroup: OnCardGroup,
    val onTicker: OnTicker?,
    val onPromo: OnPromo?,
  ): Element {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The class check means a CardGroupElement never equals an OtherElement or another variant,
      // even when all four field values match.
      if (other !is CardGroupElement) return false

      // typename holds the __typename selected first inside elements.
      if (typename != other.typename) return false
      if (onCardGroup != other.onCardGroup) return false
      if (onTicker != other.onTicker) return false
      if (onPromo != other.onPromo) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + onCardGroup.hashCode()
      result = 31 * result + (onTicker?.hashCode() ?: 0)
      result = 31 * result + (onPromo?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "CardGroupElement(" + "__typename=$typename, " + "onCardGroup=$onCardGroup, " + "onTicker=$onTicker, " + "onPromo=$onPromo" + ")"
  }

  /**
   * Variant with all three parts nullable, so it can hold an element whose __typename matches none
   * of the three inline fragments, or one that has no part set.
   */
  class OtherElement(
    val typename: String,
    val onCardGroup: OnCardGroup?,
    val onTicker: OnTicker?,
    val onPromo: OnPromo?,
  ): Element {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OtherElement) return false

      if (typename != other.typename) return false
      if (onCardGroup != other.onCardGroup) return false
      if (onTicker != other.onTicker) return false
      if (onPromo != other.onPromo) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // Every part is nullable here, so each one falls back to 0 when absent.
      result = 31 * result + (onCardGroup?.hashCode() ?: 0)
      result = 31 * result + (onTicker?.hashCode() ?: 0)
      result = 31 * result + (onPromo?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OtherElement(" + "__typename=$typename, " + "onCardGroup=$onCardGroup, " + "onTicker=$onTicker, " + "onPromo=$onPromo" + ")"
  }

  /**
   * Variant in which onPromo is non-null; onCardGroup and onTicker stay nullable.
   */
  class PromoElement(
    val typename: String,
    val onCardGroup: OnCardGroup?,
    val onTicker: OnTicker?,
    val onPromo: OnPromo,
  ): Element {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PromoElement) return false

      if (typename != other.typename) return false
      if (onCardGroup != other.onCardGroup) return false
      if (onTicker != other.onTicker) return false
      if (onPromo != other.onPromo) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (onCardGroup?.hashCode() ?: 0)
      result = 31 * result + (onTicker?.hashCode() ?: 0)
      result = 31 * result + onPromo.hashCode()
      return result
    }

    override fun toString(): String =
        "PromoElement(" + "__typename=$typename, " + "onCardGroup=$onCardGroup, " + "onTicker=$onTicker, " + "onPromo=$onPromo" + ")"
  }

  /**
   * Variant in which onTicker is non-null; onCardGroup and onPromo stay nullable.
   */
  class TickerElement(
    val typename: String,
    val onCardGroup: OnCardGroup?,
    val onTicker: OnTicker,
    val onPromo: OnPromo?,
  ): Element {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TickerElement) return false

      if (typename != other.typename) return false
      if (onCardGroup != other.onCardGroup) return false
      if (onTicker != other.onTicker) return false
      if (onPromo != other.onPromo) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (onCardGroup?.hashCode() ?: 0)
      result = 31 * result + onTicker.hashCode()
      result = 31 * result + (onPromo?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "TickerElement(" + "__typename=$typename, " + "onCardGroup=$onCardGroup, " + "onTicker=$onTicker, " + "onPromo=$onPromo" + ")"
  }

  /**
   * Fields of the ... on CardGroup inline fragment. cardGroupType and cards are non-null, while
   * headline and link can be null, and the cards list may hold null entries.
   */
  class OnCardGroup(
    val cardGroupType: CardGroupType,
    val headline: String?,
    val link: Link?,
    val cards: List<Card?>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnCardGroup) return false

      if (cardGroupType != other.cardGroupType) return false
      if (headline != other.headline) return false
      if (link != other.link) return false
      if (cards != other.cards) return false

      return true
    }

    override fun hashCode(): Int {
      var result = cardGroupType.hashCode()
      result = 31 * result + (headline?.hashCode() ?: 0)
      result = 31 * result + (link?.hashCode() ?: 0)
      result = 31 * result + cards.hashCode()
      return result
    }

    override fun toString(): String =
        "OnCardGroup(" + "cardGroupType=$cardGroupType, " + "headline=$headline, " + "link=$link, " + "cards=$cards" + ")"
  }

  /**
   * Link selected under a card group, made of id, pageType and __typename, with pageType typed as
   * BettingTier. All three are non-null, so hashCode needs no null fallback.
   */
  class Link(
    val id: String,
    val pageType: BettingTier,
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Link) return false

      if (id != other.id) return false
      if (pageType != other.pageType) return false
      if (typename != other.typename) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + pageType.hashCode()
      result = 31 * result + typename.hashCode()
      return result
    }

    override fun toString(): String =
        "Link(" + "id=$id, " + "pageType=$pageType, " + "__typename=$typename" + ")"
  }

  /**
   * One entry of a card group's cards list. The query selects disqusThreadId both directly on the
   * card and inside cardFragment; this class keeps the direct copy as a non-null String next to
   * the whole cardFragment spread.
   */
  class Card(
    val disqusThreadId: String,
    val typename: String,
    val cardFragment: CardFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Card) return false

      if (disqusThreadId != other.disqusThreadId) return false
      if (typename != other.typename) return false
      if (cardFragment != other.cardFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = disqusThreadId.hashCode()
      result = 31 * result + typename.hashCode()
      result = 31 * result + cardFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Card(" + "disqusThreadId=$disqusThreadId, " + "__typename=$typename, " + "cardFragment=$cardFragment" + ")"
  }

  /**
   * Fields of the ... on Ticker inline fragment; title, text and urlLink are all non-null.
   */
  class OnTicker(
    val title: String,
    val text: String,
    val urlLink: UrlLink,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnTicker) return false

      if (title != other.title) return false
      if (text != other.text) return false
      if (urlLink != other.urlLink) return false

      return true
    }

    override fun hashCode(): Int {
      var result = title.hashCode()
      result = 31 * result + text.hashCode()
      result = 31 * result + urlLink.hashCode()
      return result
    }

    override fun toString(): String =
        "OnTicker(" + "title=$title, " + "text=$text, " + "urlLink=$urlLink" + ")"
  }

  /**
   * Target of a ticker's urlLink. UrlLinkWithType has the same two fields for a promo's
   * call-to-action link, but equals checks the class, so a UrlLink and a UrlLinkWithType with the
   * same url never compare equal.
   */
  class UrlLink(
    val url: String,
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UrlLink) return false

      if (url != other.url) return false
      if (typename != other.typename) return false

      return true
    }

    override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + typename.hashCode()
      return result
    }

    override fun toString(): String =
        "UrlLink(" + "url=$url, " + "__typename=$typename" + ")"
  }

  /**
   * Fields of the ... on Promo inline fragment. text and cta are required, while the two colors,
   * image and logo are optional. image and logo both come from the urlWithSize fragment but are
   * wrapped in different classes.
   */
  class OnPromo(
    val backgroundColor: String?,
    val textColor: String?,
    val text: String,
    val image: Image?,
    val logo: Logo2?,
    val cta: Cta,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnPromo) return false

      if (backgroundColor != other.backgroundColor) return false
      if (textColor != other.textColor) return false
      if (text != other.text) return false
      if (image != other.image) return false
      if (logo != other.logo) return false
      if (cta != other.cta) return false

      return true
    }

    override fun hashCode(): Int {
      // backgroundColor is the first field and is nullable, so the running value starts at 0 when
      // it is null rather than at a string hash.
      var result = backgroundColor?.hashCode() ?: 0
      result = 31 * result + (textColor?.hashCode() ?: 0)
      result = 31 * result + text.hashCode()
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (logo?.hashCode() ?: 0)
      result = 31 * result + cta.hashCode()
      return result
    }

    override fun toString(): String =
        "OnPromo(" + "backgroundColor=$backgroundColor, " + "textColor=$textColor, " + "text=$text, " + "image=$image, " + "logo=$logo, " + "cta=$cta" + ")"
  }

  /**
   * Wraps the urlWithSize fragment, which selects url, width and height, for a promo's image.
   */
  class Image(
    /**
     * Fields to get the URL and size of the image
     */
    val urlWithSize: UrlWithSize,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image) return false

      if (urlWithSize != other.urlWithSize) return false

      return true
    }

    override fun hashCode(): Int =
        urlWithSize.hashCode()

    override fun toString(): String =
        "Image(" + "urlWithSize=$urlWithSize" + ")"
  }

  /**
   * Same shape as Image but used for a promo's logo. Because equals checks the class, an Image and
   * a Logo2 holding an equal urlWithSize are not equal.
   */
  class Logo2(
    /**
     * Fields to get the URL and size of the image
     */
    val urlWithSize: UrlWithSize,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logo2) return false

      if (urlWithSize != other.urlWithSize) return false

      return true
    }

    override fun hashCode(): Int =
        urlWithSize.hashCode()

    override fun toString(): String =
        "Logo(" + "urlWithSize=$urlWithSize" + ")"
  }

  /**
   * Call-to-action part of a promo. The text and urlLink are required, while backgroundColor and
   * textColor are optional.
   */
  class Cta(
    val text: String,
    val backgroundColor: String?,
    val textColor: String?,
    val urlLink: UrlLinkWithType,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Cta) return false

      if (text != other.text) return false
      if (backgroundColor != other.backgroundColor) return false
      if (textColor != other.textColor) return false
      if (urlLink != other.urlLink) return false

      return true
    }

    override fun hashCode(): Int {
      var result = text.hashCode()
      result = 31 * result + (backgroundColor?.hashCode() ?: 0)
      result = 31 * result + (textColor?.hashCode() ?: 0)
      result = 31 * result + urlLink.hashCode()
      return result
    }

    override fun toString(): String =
        "Cta(" + "text=$text, " + "backgroundColor=$backgroundColor, " + "textColor=$textColor, " + "urlLink=$urlLink" + ")"
  }

  /**
   * Link target of a promo's call-to-action, shaped like UrlLink but kept as its own type, so
   * values of the two never mix in equality.
   */
  class UrlLinkWithType(
    val url: String,
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UrlLinkWithType) return false

      if (url != other.url) return false
      if (typename != other.typename) return false

      return true
    }

    override fun hashCode(): Int {
      var result = url.hashCode()
      result = 31 * result + typename.hashCode()
      return result
    }

    override fun toString(): String =
        "UrlLink1(" + "url=$url, " + "__typename=$typename" + ")"
  }

  /**
   * Wraps the bigMatchFragment spread, which in the query text covers an image, a match with its
   * competition id and round name, and sponsorship data.
   */
  class BigMatch(
    val bigMatchFragment: BigMatchFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BigMatch) return false

      if (bigMatchFragment != other.bigMatchFragment) return false

      return true
    }

    override fun hashCode(): Int =
        bigMatchFragment.hashCode()

    override fun toString(): String =
        "BigMatch(" + "bigMatchFragment=$bigMatchFragment" + ")"
  }

  /**
   * Builds the field tree for this operation: a root field named data of type QUERY, whose child
   * selections come from PageQuerySelections.pageQuerySelections. None of the four variables is
   * used here.
   */
  override fun getConfig(): CompiledField {
    return CompiledField.Builder("data", QUERY).selections(PageQuerySelections.pageQuerySelections).build()
  }

  /**
   * Returns the adapter typed for Data, built by passing GetTrendingAdapters.ROOT and false to
   * ResponseAdapters.nullableOf.
   */
  override fun getSchema(): Adapter<Data> {
	  return ResponseAdapters.nullableOf(GetTrendingAdapters.ROOT, false)
  }

  /**
   * Hands the writer, the custom scalar adapters and this query object itself to
   * RegionInfoSerializer.writeValue, so whatever is written comes from that call.
   */
  override fun write(writer: JsonWriter, adapters: CustomScalarAdapters) {
    RegionInfoSerializer.writeValue(writer, adapters, this)
  }
}
