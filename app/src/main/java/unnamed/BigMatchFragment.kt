/*
 * Holds a GraphQL operation's data for a big match as nested immutable data classes: an image URL,
 * the match with its competition id, round name and MatchFragment, and an optional sponsorship,
 * read by chained access such as match.round.name.
 */
package unnamed

data class BigMatchFragment(
  val image: Image,
  val match: Match,
  val sponsorship: Sponsorship?,
) : GraphQlOperation.OperationData {
  data class Image(
    val url: String,
  )

  data class Match(
    val competition: Competition,
    val round: Round,
    val matchFragment: MatchFragment,
  )

  data class Competition(
    val id: String,
  )

  data class Round(
    val name: String,
  )

  /**
   * Every field is nullable, so a sponsorship can exist with no text, position, logo or link.
   */
  data class Sponsorship(
    val sponsorText: String?,
    val textPosition: TextPosition?,
    val logo: Logo?,
    val urlLink: UrlLink?,
  )

  /**
   * Either logo variant may be absent, independently of the other.
   */
  data class Logo(
    val dark: Dark?,
    val light: Light?,
  )

  data class Dark(
    val url: String,
  )

  data class Light(
    val url: String,
  )

  data class UrlLink(
    val url: String,
    val __typename: String,
  )
}
