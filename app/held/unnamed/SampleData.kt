package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/**
 * Fixed search results: three teams, three competitions and three players, each section tagged
 * with its category.
 */
object SampleData {
    /**
     * Image URLs i1 to i3 repeat across sections, so only the ids are unique. Each subtitle
     * repeats its title. Only competitions carry an area name. Every section has both favourite
     * and non-favourite items.
     */
    val sampleResults = SearchUiValues(
        teams = SearchUiSection(
            items = persistentListOf(
                SearchItemUi(
                    id = TeamUuid("tuu1"),
                    title = "Team1",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Team1")),
                    image = ImageUrl("i1"),
                    isFavorite = false,
                    areaName = null
                ),
                SearchItemUi(
                    id = TeamUuid("tuu2"),
                    title = "Team2",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Team2")),
                    image = ImageUrl("i2"),
                    isFavorite = true,
                    areaName = null
                ),
                SearchItemUi(
                    id = TeamUuid("tuu3"),
                    title = "Team3",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Team3")),
                    image = ImageUrl("i3"),
                    isFavorite = false,
                    areaName = null
                )
            ),
            category = SearchCategory.Team
        ),
        competitions = SearchUiSection(
            items = persistentListOf(
                SearchItemUi(
                    id = CompetitionUuid("cuu1"),
                    title = "Competition1",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Competition1")),
                    image = ImageUrl("i1"),
                    isFavorite = true,
                    areaName = "area1"
                ),
                SearchItemUi(
                    id = CompetitionUuid("cuu2"),
                    title = "Competition2",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Competition2")),
                    image = ImageUrl("i2"),
                    isFavorite = true,
                    areaName = "area2"
                ),
                SearchItemUi(
                    id = CompetitionUuid("cuu3"),
                    title = "Competition3",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Competition3")),
                    image = ImageUrl("i3"),
                    isFavorite = false,
                    areaName = "area3"
                )
            ),
            category = SearchCategory.Competition
        ),
        players = SearchUiSection(
            items = persistentListOf(
                SearchItemUi(
                    id = PlayerUuid("puu1"),
                    title = "Player1",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Player1")),
                    image = ImageUrl("i1"),
                    isFavorite = false,
                    areaName = null
                ),
                SearchItemUi(
                    id = PlayerUuid("puu2"),
                    title = "Player2",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Player2")),
                    image = ImageUrl("i2"),
                    isFavorite = true,
                    areaName = null
                ),
                SearchItemUi(
                    id = PlayerUuid("puu3"),
                    title = "Player3",
                    subtitles = kotlin.collections.a.c(StyledText.Normal("Player3")),
                    image = ImageUrl("i3"),
                    isFavorite = false,
                    areaName = null
                )
            ),
            category = SearchCategory.Player
        )
    )
}
