/*
 * Holds one match as immutable Apollo fragment data. Nested classes mostly wrap shared fragments,
 * such as TeamFragment or the ScoreFragment imported as ScorePair, so each role keeps its own type
 * while sharing one structure.
 */
package unnamed

import com.apollographql.apollo3.api.Fragment
import unnamed.ScoreFragment as ScorePair

/**
 * Round, competition, status and the three lists are always present, though the lists may be
 * empty. Any other nullable field may be absent.
 */
data class PartialMatchFragment(
  val id: String,
  val startDate: Any,
  val endDate: Any?,
  val period: Period?,
  val status: MatchStatus,
  val teamA: TeamA?,
  val teamB: TeamB?,
  val totalScore: TotalScore?,
  val halfTimeScore: HalfTimeScore?,
  val fullTimeScore: FullTimeScore?,
  val extraTimeScore: ExtraTimeScore?,
  val penaltyScore: PenaltyScore?,
  val aggregateScore: AggregateScore?,
  val venue: Venue?,
  val round: Round,
  val competition: Competition,
  val keyEvents: List<KeyEvent>,
  val referee: List<Referee>,
  val scorers: Scorers?,
  val coverageTiers: List<CommentaryType>,
) : Fragment.Data {

  data class Period(val periodFragment: PeriodFragment)

  data class TeamA(val teamFragment: TeamFragment)

  data class TeamB(val teamFragment: TeamFragment)

  /**
   * Every score kind wraps the same ScorePair, but its distinct type stops, say, a penalty score
   * being passed where a total is expected.
   */
  data class TotalScore(val scoreFragment: ScorePair)

  data class HalfTimeScore(val scoreFragment: ScorePair)

  data class FullTimeScore(val scoreFragment: ScorePair)

  data class ExtraTimeScore(val scoreFragment: ScorePair)

  data class PenaltyScore(val scoreFragment: ScorePair)

  data class Venue(val name: String)

  data class Round(val id: String?, val name: String)

  data class Competition(
    val id: String,
    val name: String,
    val image: Image,
    val area: Area?,
  )

  /**
   * TeamA1 and TeamB1 hold scorer entries, unlike TeamA and TeamB, which hold the team.
   */
  data class TeamA1(val matchTeamScorerFragment: MatchTeamScorerFragment)

  data class TeamB1(val matchTeamScorerFragment: MatchTeamScorerFragment)

  data class Image(val url: String)

  data class Area(val id: String, val name: String?)

  /**
   * __typename keeps the GraphQL type name next to the decoded EventRecord.
   */
  data class KeyEvent(val __typename: String, val matchEventsUnionFragment: EventRecord,)

  data class Referee(val name: String, val type: RefereeType)
  data class Scorers(val teamA: List<TeamA1>, val teamB: List<TeamB1>)
  data class AggregateScore(val scoreFragment: ScorePair,)
}
