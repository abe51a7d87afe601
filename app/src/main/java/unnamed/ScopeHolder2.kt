/*
 * Wraps a single MatchPlayerState and adds no behaviour of its own.
 */
package unnamed

class ScopeHolder2(
    val scope: MatchPlayerState
)
