/*
 * Builds CDN image URLs for players, teams and competitions. For teams and competitions, it picks
 * between two URL templates depending on whether the UUID is in the collection returned by
 * catalog.b() or catalog.a(). Every URL it returns is passed through resizedUrl, which rewrites
 * the application query parameter from appConfig.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

internal class ImageUrlResolver(private val appConfig: ClubInfo, private val catalog: CatalogSource) : ImageUrlProvider {
    override fun avatarUrl(id: PlayerUuid): ImageUrl =
        resizedUrl(ImageUrl("https://cdn2.imagehost.example/soccer/images/players/150x150/uuid_${id.value}.png"))

    override fun teamLogoUrl(id: TeamUuid): ImageUrl =
        id.buildTeamUrl("medium", "75x75")

    override fun competitionImageUrl(
        defaultAreaId: AreaId,
        areaAbbreviation: String?,
        competitionUuid: String
    ): ImageUrl {
        val url = if (catalog.a().contains(competitionUuid)) {
            "https://cdn2.imagehost.example/sdl/images/competition/badge/medium/$competitionUuid.png"
        } else {
            "https://cdn2.imagehost.example/flags/areas/75/${areaAbbreviation.takeUnless { it.isNullOrBlank() }
                ?: defaultAreaId.value}.png"
        }
        return resizedUrl(ImageUrl(url))
    }

    override fun teamKitUrl(id: TeamUuid): ImageUrl =
        id.buildTeamUrl("large", "150x150")

    fun TeamUuid.buildTeamUrl(
        paramPrefix: String,
        paramSuffix: String
    ): ImageUrl {
        val url = if (catalog.b().contains(value)) {
            "https://cdn2.imagehost.example/sdl/images/team/crest/$paramPrefix/$value.png"
        } else {
            "https://cdn2.imagehost.example/soccer/images/teams/$paramSuffix/uuid_$value.png"
        }
        return resizedUrl(ImageUrl(url))
    }

    /**
     * Drops everything from the first "?application" onward and appends
     * "?application=<logoUrl>-new". For example, "x.png?application=old" becomes
     * "x.png?application=<logoUrl>-new". The untouched URL is passed as the second argument.
     */
    override fun resizedUrl(url: ImageUrl): ImageUrl =
        createImageUrl(
            "${
                url.value.substringBefore(SIZE_KEY)
            }?application=${appConfig.logoUrl}-new",
            url.value
        )

    private companion object {
        const val SIZE_KEY = "?application"
    }
}
