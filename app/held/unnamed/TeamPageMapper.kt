/*
 * Converts a team page query result into TeamPageData, or null when the team or its id is missing.
 * Card lists for news, videos and shopping, and the competition teams, are first collected as
 * fragments, then mapped through services held by the bound ServiceContainer. Match and summary
 * match fragments become match cards, and a match whose conversion fails is dropped. Squad, top
 * players and standings are optional, so each one turns into null or false when it is absent.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A one-argument function reference to convert, bound to a ServiceContainer that serves as its
 * receiver.
 */
class TeamPageMapper(boundReceiver: Any?) : FunctionReferenceImpl(
    1,
    boundReceiver,
    ServiceContainer::class.java,
    "convert",
    "convert(Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/GetTeamPageQuery\$Data;)Lcom/nornera/mobile/kmm/sportsdata/sdl/feed/team/page/domain/model/TeamPageData;",
    0
), Function1<GetTeamPageQuery.Data, TeamPageData?> {

    override fun invoke(data: GetTeamPageQuery.Data): TeamPageData? {
        // The receiver is the object given to the constructor; anything that is not a
        // ServiceContainer makes this cast throw.
        val serviceContainer = receiver as ServiceContainer
        val page = data.teamPage
        val team = page.team
        // A missing team or team id ends the mapping with a null result, not a partly filled page.
        if (team != null) {
            val teamId = team.id
            if (teamId != null) {
                val teamUuid = TeamUuid(teamId)
                val latestNewsCards = page.latestNews?.cards
                val newsFragments = if (latestNewsCards != null) {
                    // A missing card list stays null here and is later replaced by an empty list,
                    // so absence and emptiness map the same way.
                    val builder = EmptyCollections.EMPTY_LIST.builder()
                    for (card in latestNewsCards) {
                        builder.add(card.cardFragment)
                    }
                    builder.build()
                } else {
                    null
                }
                val latestVideoCards = page.latestVideos?.cards
                val videoFragments = if (latestVideoCards != null) {
                    val builder = EmptyCollections.EMPTY_LIST.builder()
                    for (card in latestVideoCards) {
                        builder.add(card.cardFragment)
                    }
                    builder.build()
                } else {
                    null
                }
                val latestShoppingCards = page.latestShoppingNews?.cards
                val shoppingFragments = if (latestShoppingCards != null) {
                    val builder = EmptyCollections.EMPTY_LIST.builder()
                    for (card in latestShoppingCards) {
                        builder.add(card.cardFragment)
                    }
                    builder.build()
                } else {
                    null
                }
                val competition = page.competition
                val competitionTeams = competition?.teams
                // A missing competition, or a competition with no teams, both give null.
                val teamFragments = if (competitionTeams != null) {
                    val builder = EmptyCollections.EMPTY_LIST.builder()
                    for (competitionTeam in competitionTeams) {
                        builder.add(competitionTeam.fragment)
                    }
                    builder.build()
                } else {
                    null
                }
                // Cards the service cannot build are left out: five matches with two failed
                // conversions give three cards.
                val matchCards = ArrayList<MatchCard>()
                for (match in page.matches) {
                    val matchCard = serviceContainer.matchCardService.toMatchCard(match.fragment, false)
                    if (matchCard != null) {
                        matchCards.add(matchCard)
                    }
                }
                val summaryMatchCards = ArrayList<MatchCard>()
                for (summaryMatche in page.summaryMatches) {
                    val matchCard = serviceContainer.matchCardService.toMatchCard(summaryMatche.fragment, false)
                    if (matchCard != null) {
                        summaryMatchCards.add(matchCard)
                    }
                }
                val squad = page.squad
                val pageModel = if (squad != null) PageMapper.toPageModel(squad) else null
                val topPlayers = page.topPlayers
                val homeUiState = if (topPlayers != null) MonitorMapper.toHomeUiState(topPlayers) else null
                // The provider value is looked up for this team's uuid in the mapping page of the
                // same query result.
                val providerValue = ProviderMapping.resolve(data.providerMappingPage.mapping, teamUuid)
                // A missing name becomes the literal text "Null", and a missing competition name
                // becomes an empty string.
                val name = team.name ?: "Null"
                val imageUrl = ImageUrl(team.image.value)
                val competitionName = competition?.detail?.name ?: ""
                val themeColors = page.pageInfo.theme?.colors?.fragment
                val pageColors = parsePageColors(themeColors)
                // News and videos use the first-hero layout; shopping, below, uses all-hero
                // thumbnails.
                val thumbnailType = CardLayout.ThumbnailType.FirstHeroRestThumbnail
                val appStorageService = serviceContainer.appStorageService
                val newsItems = appStorageService.mapCards(newsFragments ?: emptyList(), thumbnailType)
                // A page without a big match passes null to the widget conversion.
                val bigMatchWidget = serviceContainer.networkService.toBigMatchWidget(page.bigMatch?.fragment)
                val videoItems = appStorageService.mapCards(videoFragments ?: emptyList(), thumbnailType)
                val cacheService = serviceContainer.cacheService
                val tables = cacheService.mapTables(page)
                val tableSummary = cacheService.mapTableSummary(page)
                val shoppingItems = appStorageService.mapCards(
                    shoppingFragments ?: emptyList(),
                    CardLayout.ThumbnailType.AllHero
                )
                val teams = TeamMapper.mapTeams(teamFragments ?: emptyList())
                val standingRows = page.summaryStandings?.standings?.rows
                // Standings count as present only when rows exist and are non-empty: null or an
                // empty list both give false.
                val noStandings = standingRows == null || standingRows.isEmpty()
                // Arguments are positional, so their order must match the TeamPageData constructor
                // exactly.
                return TeamPageData(
                    teamUuid,
                    providerValue,
                    name,
                    imageUrl,
                    competitionName,
                    pageColors,
                    newsItems,
                    bigMatchWidget,
                    videoItems,
                    shoppingItems,
                    tables,
                    tableSummary,
                    teams,
                    !noStandings,
                    matchCards,
                    summaryMatchCards,
                    pageModel,
                    homeUiState
                )
            }
        }
        return null
    }
}
