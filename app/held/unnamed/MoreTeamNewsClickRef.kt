package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

class MoreTeamNewsClickRef(
        handler: TeamNewsHandler
) : FunctionReferenceBase(1, handler, TeamNewsHandler::class.java, "onMoreTeamNewsClick", "onMoreTeamNewsClick(Lcom/nornera/mobile/kmm/core/common/model/team/TeamUuid;)V", 0), (TeamUuid) -> Unit {
    /**
     * The receiver must be a TeamNewsHandler; the uuid is forwarded to onMoreTeamNewsClick
     * unchanged.
     */
    override fun invoke(uuid: TeamUuid) = (receiver as TeamNewsHandler).onMoreTeamNewsClick(uuid)
}
