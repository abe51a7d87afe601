package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * A match as the standings form, the feed's previous/next match, the summary mapper and the match list take it. Written
 * from its callers (StandingsForm, MyFeedMatches, RequestMapper name the type only; MatchListViewModel2 follows it by
 * its uuid and tracks it by its teams' names).
 */
class Match(val uuid: MatchUuid, val homeTeam: TeamFragment?, val awayTeam: TeamFragment?)

/** What the match list's follow (ActionListener.follow) takes: the match's uuid. */
fun Match.toFollowItem(): MatchUuid = uuid
