/*
 * Pairs an optional previous match with an optional next match.
 */
package unnamed

data class MyFeedMatches (
    val previousMatch: Match?,
    val nextMatch: Match?,
)
