/*
 * Maps team search results to TeamSearchItem objects in input order. For each team it picks the
 * full name or the display name, adds a locale-dependent suffix for women's teams, and attaches a
 * kit image URL built from the team's uuid.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import com.nornera.mobile.kmm.feature.search.sportfeeds.data.model.TeamSchema

class TeamItemMapper(
    val imageResolver: ImageUrlProvider,
    val localeProvider: LabelFormatter
) {

    fun toTeamItems(
        teams: List<TeamSchema>,
        websiteHasDifferentFullTeamNames: Boolean
    ): ArrayList<TeamSearchItem> =
        ArrayList<TeamSearchItem>(teams.size).apply {
            teams.forEach { team ->
                val uuid = TeamUuid(team.uuid)
                var name =
                    if (websiteHasDifferentFullTeamNames) {
                        team.name
                    } else {
                        team.displayName
                    }
                // The match on "women" is exact and case-sensitive, and every other type keeps its
                // name unchanged.
                if (team.type == "women") {
                    val websiteLocale =
                        localeProvider.resolveName(LetterCase.Lowercase)
                    // Locale codes are compared exactly: "en" gives "(W)", "nl" gives "(V)", and
                    // anything else, "de" or an uppercase "EN" included, gives "(F)".
                    val gender = when (websiteLocale) {
                        "en" -> "(W)"
                        "nl" -> "(V)"
                        else -> "(F)"
                    }
                    name = joinWith(name, " ", gender)
                }
                val logoUrl = imageResolver.teamKitUrl(uuid)
                add(
                    TeamSearchItem(
                        uuid = uuid,
                        displayName = name,
                        imageUrl = logoUrl
                    )
                )
            }
        }
}
