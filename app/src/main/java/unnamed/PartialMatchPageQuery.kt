/*
 * Describes the GetPartialMatchPage GraphQL query and its four variables. getSubtitle holds the
 * query text, and getConfig builds the root data field from MatchQuerySelections. write passes the
 * variables to PartialMatchPageQuerySerializer, and getSchema returns MatchPageSerializer wrapped
 * by ResponseAdapters.nullableOf. The result is modelled by Data, whose MatchPage holds an
 * optional match, a list of predictions and an optional disqusThreadId. Two queries are equal when
 * all four variables are equal.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * optionFlags is an Apollo Optional, while country, edition and id must always be given.
 */
public class PartialMatchPageQuery(
  public val optionFlags: Optional<OptionFlags>,
  public val country: String,
  public val edition: String,
  public val id: String,
) : TypedSpec<PartialMatchPageQuery.Data> {
  public override fun getSchema() = ResponseAdapters.nullableOf(MatchPageSerializer ,  false)
  public override fun getTitle(): String = "968cd0d99f8f33dcf2af793b381a7d3ffcd07232d1318a770e467526c2c35d51"
  /**
   * The text gives optionFlags a default of { bettingContentAllowed: true }, and GraphQL applies
   * that default when the variable is not sent.
   */
  public override fun getSubtitle(): String =
      "query GetPartialMatchPage(${'$'}country: CountryScalar!, ${'$'}edition: EditionScalar!, ${'$'}id: String!, ${'$'}optionFlags: OptionFlags! = { bettingContentAllowed: true } ) { matchPage(country: ${'$'}country, edition: ${'$'}edition, id: ${'$'}id, optionFlags: ${'$'}optionFlags) { match { ...partialMatchFragment } predictions { ...predictionFragment } disqusThreadId } }  fragment periodFragment on MatchPhase { type minute extra }  fragment teamFragment on Team { id displayName: name(type: DISPLAY) codeName: name(type: CODE) longName: name(type: LONG) largeImage: image(size: LARGE) { url } mediumImage: image(size: MEDIUM) { url } }  fragment scoreFragment on ScoreInTime { teamA teamB }  fragment sportsDataPlayerFragment on Player { id name image(size: LARGE) { url } }  fragment matchEventsUnionFragment on MatchEventsUnion { __typename ... on MatchGoalEvent { type side period { ...periodFragment } scorer { ...sportsDataPlayerFragment } assist { ...sportsDataPlayerFragment } score { teamA teamB } } ... on MatchSubstitutionEvent { type side period { ...periodFragment } in { ...sportsDataPlayerFragment } out { ...sportsDataPlayerFragment } } ... on MatchPeriodEvent { type } ... on MatchCardEvent { type side period { ...periodFragment } player { ...sportsDataPlayerFragment } } ... on MatchMissedPenaltyGoalEvent { type side period { ...periodFragment } player { ...sportsDataPlayerFragment } } ... on MatchVarEvent { type side period { ...periodFragment } player { ...sportsDataPlayerFragment } decision outcome } }  fragment matchTeamScorerFragment on MatchTeamScorer { player { ...sportsDataPlayerFragment } events { ... on MatchGoalEvent { type period { ...periodFragment } } } }  fragment partialMatchFragment on Match { id startDate endDate period { ...periodFragment } status teamA { ...teamFragment } teamB { ...teamFragment } totalScore: score(type: TOTAL) { ...scoreFragment } halfTimeScore: score(type: HALF_TIME) { ...scoreFragment } fullTimeScore: score(type: FULL_TIME) { ...scoreFragment } extraTimeScore: score(type: EXTRA_TIME) { ...scoreFragment } penaltyScore: score(type: PENALTY) { ...scoreFragment } aggregateScore: score(type: AGGREGATE) { ...scoreFragment } venue { name } round { id name } competition { id name image { url } area { id name } } keyEvents { __typename ...matchEventsUnionFragment } referee { name type } scorers { teamA { ...matchTeamScorerFragment } teamB { ...matchTeamScorerFragment } } coverageTiers }  fragment predictionFragment on MatchPrediction { options { name result voteBaseUrl } type }"
  /**
   * This is the operation name used in the query text above.
   */
  public override fun getSlug(): String = "GetPartialMatchPage"
  public override fun getConfig(): CompiledField {
    // The root field is named data with type QUERY, and its child selections come from
    // MatchQuerySelections.matchPageSelections.
    val __data = CompiledField.Builder("data", QUERY).selections(MatchQuerySelections.matchPageSelections).build()
    return __data
  }

  public override fun write(out: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    PartialMatchPageQuerySerializer.write(out, customScalarAdapters, this)
  }

  /**
   * Only the four variables are compared, so two instances built from the same values are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PartialMatchPageQuery) return false

    if (country != other.country) return false
    if (edition != other.edition) return false
    if (id != other.id) return false
    if (optionFlags != other.optionFlags) return false

    return true
  }

  public override fun hashCode(): Int {
    // Combines the same four fields that equals checks, so equal queries always hash alike. For
    // example, field hashes 1, 2, 3 and 4 give 1*31+2=33, 33*31+3=1026, and 1026*31+4=31810.
    var __result = country.hashCode()
    __result = 31 * __result + edition.hashCode()
    __result = 31 * __result + id.hashCode()
    __result = 31 * __result + optionFlags.hashCode()
    return __result
  }

  /**
   * The printed name is GetPartialMatchPageQuery rather than the class name.
   */
  public override fun toString(): String =
      "GetPartialMatchPageQuery(country=${country}, edition=${edition}, id=${id}, optionFlags=${optionFlags})"

  /**
   * The top-level result, which holds a non-null matchPage.
   */
  public data class Data(
    public val matchPage: MatchPage,
  ) : TypedSpec.Config2

  /**
   * match and disqusThreadId may be null, while predictions is a non-null list that may be empty.
   */
  public data class MatchPage(
    public val match: Match?,
    public val predictions: List<Prediction>,
    public val disqusThreadId: String?,
  )

  /**
   * Wraps the match fields that the query selects through partialMatchFragment.
   */
  public data class Match(
    public val partialMatchFragment: PartialMatchFragment,
  )

  /**
   * Wraps one prediction's fields, selected through predictionFragment.
   */
  public data class Prediction(
    public val predictionFragment: PredictionFragment,
  )
}
