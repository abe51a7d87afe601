/*
 * Couples a MatchCard with flags for followed, followable and from-followed-team state.
 */
package unnamed

data class FollowableMatch(
    val card: MatchCard,
    val isFollowed: Boolean,
    val isFollowable: Boolean,
    val isFromFollowedTeam: Boolean,
)
