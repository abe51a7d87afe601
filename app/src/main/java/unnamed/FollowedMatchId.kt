package unnamed

/** A followed match's uuid, as the match list unfollows it. */
data class FollowedMatchId(val value: String)
