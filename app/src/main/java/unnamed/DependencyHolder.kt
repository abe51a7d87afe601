/*
 * Holds a single MatchPlayerState, exposed read-only as dependency.
 */
package unnamed

class DependencyHolder(val dependency: MatchPlayerState)
