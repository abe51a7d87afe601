/*
 * Builds a fixed search result in three sections: teams, competitions and players. Each section
 * holds three SearchItemUI entries in a persistent list, with a type that matches its section.
 * Every entry's spanName is a single Normal segment equal to its name, so no part is styled
 * differently.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds one shared, immutable instance, created when the object is first accessed.
 */
object SampleData {
    /**
     * The image values "i1", "i2" and "i3" repeat across all three sections, so images do not
     * identify an entry. Followed flags vary: teams and players follow only their second entry,
     * while competitions follow the first two. Only competitions carry an areaUuid, numbered to
     * match their index; every team and player entry leaves it null. The ids use prefixes per
     * section (tuu, cuu, puu), so they do not collide across sections.
     */
    val sampleResults = SearchUiValues(
        teams = SearchUiSection(
            items = persistentListOf(
                SearchItemUI(
                    uuid = TeamUuid("tuu1"),
                    name = "Team1",
                    spanName = listOf(StyledText.Normal("Team1")),
                    imageUrl = ImageUrl("i1"),
                    isFollowed = false,
                    areaUuid = null
                ),
                SearchItemUI(
                    uuid = TeamUuid("tuu2"),
                    name = "Team2",
                    spanName = listOf(StyledText.Normal("Team2")),
                    imageUrl = ImageUrl("i2"),
                    isFollowed = true,
                    areaUuid = null
                ),
                SearchItemUI(
                    uuid = TeamUuid("tuu3"),
                    name = "Team3",
                    spanName = listOf(StyledText.Normal("Team3")),
                    imageUrl = ImageUrl("i3"),
                    isFollowed = false,
                    areaUuid = null
                )
            ),
            type = SearchItemType.Team
        ),
        competitions = SearchUiSection(
            items = persistentListOf(
                SearchItemUI(
                    uuid = CompetitionUuid("cuu1"),
                    name = "Competition1",
                    spanName = listOf(StyledText.Normal("Competition1")),
                    imageUrl = ImageUrl("i1"),
                    isFollowed = true,
                    areaUuid = "area1"
                ),
                SearchItemUI(
                    uuid = CompetitionUuid("cuu2"),
                    name = "Competition2",
                    spanName = listOf(StyledText.Normal("Competition2")),
                    imageUrl = ImageUrl("i2"),
                    isFollowed = true,
                    areaUuid = "area2"
                ),
                SearchItemUI(
                    uuid = CompetitionUuid("cuu3"),
                    name = "Competition3",
                    spanName = listOf(StyledText.Normal("Competition3")),
                    imageUrl = ImageUrl("i3"),
                    isFollowed = false,
                    areaUuid = "area3"
                )
            ),
            type = SearchItemType.Competition
        ),
        players = SearchUiSection(
            items = persistentListOf(
                SearchItemUI(
                    uuid = PlayerUuid("puu1"),
                    name = "Player1",
                    spanName = listOf(StyledText.Normal("Player1")),
                    imageUrl = ImageUrl("i1"),
                    isFollowed = false,
                    areaUuid = null
                ),
                SearchItemUI(
                    uuid = PlayerUuid("puu2"),
                    name = "Player2",
                    spanName = listOf(StyledText.Normal("Player2")),
                    imageUrl = ImageUrl("i2"),
                    isFollowed = true,
                    areaUuid = null
                ),
                SearchItemUI(
                    uuid = PlayerUuid("puu3"),
                    name = "Player3",
                    spanName = listOf(StyledText.Normal("Player3")),
                    imageUrl = ImageUrl("i3"),
                    isFollowed = false,
                    areaUuid = null
                )
            ),
            type = SearchItemType.Player
        )
    )
}
