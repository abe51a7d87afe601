/*
 * Exposes MatchUuidMapper::toTeamUuid as a singleton function object via delegation.
 */
package unnamed

object ToTeamUuidFunction : Function1<Uuid, Any?> by MatchUuidMapper::toTeamUuid
