/*
 * Models a paginated news fragment as nested value classes. The fragment wraps news, and news
 * holds cards, an optional headline and an optional link. Each class defines a field-by-field
 * equals, a hashCode built from the same fields and a readable toString, so instances compare by
 * content rather than identity. The toString methods label typename as __typename and linkId as
 * id.
 */
package unnamed

class PaginatedNewsFragment(
  val news: News,
) : GraphQlOperation.OperationData {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaginatedNewsFragment) return false
    if (news != other.news) return false
    return true
  }

  /**
   * Equal fragments always have equal news, so taking the hash from news keeps equals and hashCode
   * consistent.
   */
  override fun hashCode(): Int = news.hashCode()
  override fun toString(): String = "PaginatedNewsFragment(news=$news)"
  class News(
    val cards: List<Card>,
    val headline: String?,
    val link: Link?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is News) return false
      if (cards != other.cards) return false
      if (headline != other.headline) return false
      if (link != other.link) return false
      return true
    }

    override fun hashCode(): Int {
      var result = cards.hashCode()
      // Null fields contribute 0. For example, a cards hash of 5 with a null headline and a null
      // link gives (5*31+0)*31+0 = 4805.
      result = result * 31 + (headline?.hashCode() ?: 0)
      result = result * 31 + (link?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "News(cards=$cards, headline=$headline, link=$link)"
  }

  /**
   * A card compares by thread id, type name and embedded fragment, and all three are non-null, so
   * its hash needs no null handling.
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
      result = result * 31 + typename.hashCode()
      result = result * 31 + cardFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Card(disqusThreadId=$disqusThreadId, __typename=$typename, cardFragment=$cardFragment)"
  }

  /**
   * Equality covers all five fields, so two links that differ only in slug or url are unequal.
   */
  class Link(
    val linkId: String,
    val pageType: BettingTier,
    val url: String?,
    val slug: String?,
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Link) return false
      if (linkId != other.linkId) return false
      if (pageType != other.pageType) return false
      if (url != other.url) return false
      if (slug != other.slug) return false
      if (typename != other.typename) return false
      return true
    }

    /**
     * The nullable url and slug hash to 0 when absent, matching how equals treats two nulls as
     * equal.
     */
    override fun hashCode(): Int {
      var result = linkId.hashCode()
      result = result * 31 + pageType.hashCode()
      result = result * 31 + (url?.hashCode() ?: 0)
      result = result * 31 + (slug?.hashCode() ?: 0)
      result = result * 31 + typename.hashCode()
      return result
    }

    override fun toString(): String =
        "Link(id=$linkId, pageType=$pageType, url=$url, slug=$slug, __typename=$typename)"
  }
}
