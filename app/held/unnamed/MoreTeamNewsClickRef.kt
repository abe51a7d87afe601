/*
 * Bound one-argument function reference that casts its receiver to TeamNewsHandler and forwards
 * each TeamUuid to onMoreTeamNewsClick, so it can be used wherever a (TeamUuid) -> Unit is
 * expected.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlin.jvm.internal.FunctionReferenceImpl

class MoreTeamNewsClickRef(
        handler: TeamNewsHandler
) : FunctionReferenceImpl(1, handler, TeamNewsHandler::class.java, "onMoreTeamNewsClick", "onMoreTeamNewsClick(Lcom/nornera/mobile/kmm/core/common/model/team/TeamUuid;)V", 0), (TeamUuid) -> Unit {
    override fun invoke(uuid: TeamUuid) = (receiver as TeamNewsHandler).onMoreTeamNewsClick(uuid)
}
