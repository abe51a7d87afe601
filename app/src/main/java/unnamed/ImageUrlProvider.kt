/*
 * Contract for building image URLs for players, teams, competitions and kits. resizedUrl maps an
 * existing ImageUrl to another one.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

interface ImageUrlProvider {
    fun avatarUrl(id: PlayerUuid): ImageUrl

    fun teamLogoUrl(id: TeamUuid): ImageUrl

    /**
     * The competition name may be null. The size is passed through as a string.
     */
    fun competitionImageUrl(
        areaId: AreaId,
        competitionName: String?,
        imageSize: String,
    ): ImageUrl

    fun teamKitUrl(id: TeamUuid): ImageUrl

    fun resizedUrl(url: ImageUrl): ImageUrl
}
