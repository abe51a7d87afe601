/*
 * Converts between uuid wrapper types by rewrapping the same value, and checks a list for a match
 * uuid by comparing raw values. Unless overridden, handlePoint throws NullPointerException.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

fun List<UuidValue>.containsUuid(matchUuid: MatchUuid): Boolean = any { it.value == matchUuid.value }
fun UuidValue.toPlayerUuid(): PlayerUuid = PlayerUuid(value)
fun UuidValue.toContentUuid(): ContentUuid = ContentUuid(value)
fun UuidValue.toTeamUuid(): TeamUuid = TeamUuid(value)
fun MatchIdHolder.toMatchUuid(): MatchUuid = MatchUuid(id)

open class MatchUuidMapper {

    open fun handlePoint(x: Float, y: Float, target: PositionTarget) {
        throw NullPointerException()
    }
}
