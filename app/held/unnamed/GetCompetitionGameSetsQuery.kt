/*
 * A typed GraphQL query, in the Apollo style, for the game sets of one competition page. The
 * constructor holds the six variables, write serializes them, and the schema adapter parses the
 * response into Data, then CompetitionPage, then a list of Gameset, each wrapping a
 * CompetitionGameSet. slug, title and subtitle give the operation name, a fixed hex identifier and
 * the full query text. Equality, hashing and toString are value-based over the variables, so two
 * queries with equal variables are interchangeable as map keys.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
import kotlin.collections.List

public class GetCompetitionGameSetsQuery(
  public val country: Any,
  public val edition: Any,
  public val competitionId: String,
  public val gameSetId: String,
  public val roundIds: List<String>,
  public val optionFlags: Optional<OptionFlags>,
) : TypedSpec<GetCompetitionGameSetsQuery.Data> {
  /**
   * The root field is named "data" on RootQuery.type, and its selections come from
   * CompetitionSelections2.
   */
  public override val config: CompiledField
    get() = CompiledField("data", RootQuery.type, null,
      emptyList(), emptyList(), CompetitionSelections2.competitionPageSelections)

  public override val slug: kotlin.String
    get() = "GetCompetitionGameSets"

  public override val title: kotlin.String
    get() = "414f8bcc16689cbec9002fa3055d089f3b2b1a597a9a3bf34ed70dfc814e22b9"

  /**
   * The query wraps the single gameSetId in a one-element list for gameSetTypeIds and also filters
   * by roundIds. The document gives optionFlags a default with bettingContentAllowed set to true.
   */
  public override val subtitle: kotlin.String
    get() =
      """query GetCompetitionGameSets(${'$'}country: CountryScalar!, ${'$'}edition: EditionScalar!, ${'$'}competitionId: String!, ${'$'}gameSetId: String!, ${'$'}roundIds: [String!]!, ${'$'}optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { competitionPage(country: ${'$'}country, edition: ${'$'}edition, id: ${'$'}competitionId, optionFlags: ${'$'}optionFlags) { gamesets(gameSetTypeIds: [${'$'}gameSetId], roundIds: ${'$'}roundIds) { ...competitionGameSetFragment } } }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment matchFragment on MatchRow { competition { name } id startDate status cachedAt period { ...periodFragment } redCards { teamA teamB } teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } }  fragment competitionGameSetFragment on CompetitionGameset { name active gameSetTypeId rounds { id } matches { ...matchFragment } }"""

  public override val schema: Adapter<Data>
    get() = ScalarAdapters.objectOf(GetCompetitionGameSetsQuery_Api.Responses.Data, false)

  /**
   * Variable serialization is delegated to the generated writer, which receives this instance.
   */
  public override fun write(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters)
      {
    GetCompetitionGameSetsQuery_Api.CodedQueries.write(writer, customScalarAdapters, this)
  }

  /**
   * Compares all six variables in the same order that hashCode combines them, which keeps equal
   * queries hashing equally.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCompetitionGameSetsQuery) return false
    if (country != other.country) return false
    if (edition != other.edition) return false
    if (competitionId != other.competitionId) return false
    if (gameSetId != other.gameSetId) return false
    if (roundIds != other.roundIds) return false
    if (optionFlags != other.optionFlags) return false
    return true
  }

  /**
   * Standard 31-multiplier combination; Int arithmetic wraps on overflow without failing.
   */
  public override fun hashCode(): Int {
    var result = country.hashCode()
    result = result * 31 + edition.hashCode()
    result = result * 31 + competitionId.hashCode()
    result = result * 31 + gameSetId.hashCode()
    result = result * 31 + roundIds.hashCode()
    result = result * 31 + optionFlags.hashCode()
    return result
  }

  public override fun toString(): String =
      "GetCompetitionGameSetsQuery(country=$country, edition=$edition, competitionId=$competitionId, gameSetId=$gameSetId, roundIds=$roundIds, optionFlags=$optionFlags)"

  /**
   * Root of the parsed response, holding the one competitionPage field.
   */
  public class Data(
    public val competitionPage: CompetitionPage,
  ) : TypedSpec.Config2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (competitionPage != other.competitionPage) return false
      return true
    }

    public override fun hashCode(): Int = competitionPage.hashCode()

    public override fun toString(): String = "Data(competitionPage=$competitionPage)"
  }

  /**
   * The game sets returned for the requested gameSetId and roundIds; this may be an empty list.
   */
  public class CompetitionPage(
    public val gamesets: List<Gameset>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CompetitionPage) return false
      if (gamesets != other.gamesets) return false
      return true
    }

    public override fun hashCode(): Int = gamesets.hashCode()

    public override fun toString(): String = "CompetitionPage(gamesets=$gamesets)"
  }

  /**
   * Wraps one competitionGameSetFragment result.
   */
  public class Gameset(
    public val competitionGameSetFragment: CompetitionGameSet,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Gameset) return false
      if (competitionGameSetFragment != other.competitionGameSetFragment) return false
      return true
    }

    public override fun hashCode(): Int = competitionGameSetFragment.hashCode()

    public override fun toString(): String = "Gameset(competitionGameSetFragment=$competitionGameSetFragment)"
  }
}
