/*
 * Request body for following a match, holding typed ids, a start date and optional team names.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

data class AddFollowedMatchPayload(
    val uuid: TeamId,
    val startDate: IsoDate,
    val teamAUuid: TeamUuid?,
    val teamAName: String?,
    val teamBUuid: TeamUuid?,
    val teamBName: String?,
) {
    /**
     * Takes raw, all non-null strings and wraps each id and the date in its value type. Null team
     * fields can only be set through the primary constructor.
     */
    constructor(
        uuid: String,
        startDate: String,
        teamAUuid: String,
        teamAName: String,
        teamBUuid: String,
        teamBName: String,
    ) : this(
        TeamId(uuid),
        IsoDate(startDate),
        TeamUuid(teamAUuid),
        teamAName,
        TeamUuid(teamBUuid),
        teamBName,
    )
}
