/*
 * Exposes a team's image, name, uuid, counts and per-level toggles through the ImageItem getters.
 * Because it is a data class, equality and hashCode cover all six fields, including the private
 * ones.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

data class TeamNotificationItem(
    private val uuid: TeamUuid,
    val image: ImageUrl,
    val displayName: String,
    val allCount: Int,
    private val enabledCount: Int,
    val levels: Map<CompetitionLevel, Boolean>
) : ImageItem {
    override fun getLevelToggles(): Map<CompetitionLevel, Boolean> = levels
    override fun getImageUrl() = image
    override fun getCaption() = displayName
    override fun getEnabledCount() = allCount
    override fun getTotalCount() = enabledCount
    override fun getUuid() = uuid
}
