/*
 * A stateless function object that turns a CommonUuid into a TeamUuid; instance is the object
 * itself.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/**
 * Maps common [CommonUuid]s to [TeamUuid]s.
 */
object ToTeamUuidMapper : Function1<CommonUuid, TeamUuid> {
    val instance = this
    override fun invoke(p1: CommonUuid): TeamUuid = p1.toTeamUuid()
}
