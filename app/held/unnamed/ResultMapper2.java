/*
 * Acts as one of three single-argument functions chosen by caseId, with p1 and p2 holding what
 * each one needs. Case 0 ignores its argument and navigates to the captured match. Case 1 adds two
 * provided ints and packs the sum. The default case turns a competition page query result into
 * CompetitionPageData, using the mapper's sub-mappers and the refresher's current pages map. That
 * path returns null when the page has no competition or the competition has no id.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl;
import com.nornera.mobile.kmm.core.common.model.common.SportsDataPageColors;
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultMapper2 implements Function1 {
    // 0 = opens the selected match
    // 1 = packs the sum of both values into a PackedIntPair
    // other = maps a competition page response to CompetitionPageData

    public final int caseId;
    public final Object p1, p2;

    public ResultMapper2(int caseId, Object p1, Object p2) {
        this.caseId = caseId;
        this.p1 = p1;
        this.p2 = p2;
    }

    @Override
    public Object invoke(Object value) {
        switch (caseId) {
            case 0: {
                LiveMatchTracker tracker = (LiveMatchTracker) p1;
                MatchInfo2 matchInfo = (MatchInfo2) p2;
                // The incoming MatchUuid is cast but not used. The id always comes from the
                // captured matchInfo, whatever value is passed.
                MatchUuid it = (MatchUuid) value;
                MatchUuid matchId = matchInfo.uuid;
                // Passes the router, the captured match id, two nulls and true to
                // MatchLoader.INSTANCE.updateDefaults, then returns Unit.
                MatchLoader.INSTANCE.updateDefaults(tracker.router, matchId, null, null, true, 14);
                return Unit.INSTANCE;
            }
            case 1: {
                ValueProvider5 a = (ValueProvider5) p1;
                ValueProvider5 b = (ValueProvider5) p2;

                // The argument is cast to DensityConverter, but the result depends only on the
                // values of a and b.
                DensityConverter density = (DensityConverter) value;
                int y = ((Number) a.getValue()).intValue();
                int x = ((Number) b.getValue()).intValue();
                // For example, if a yields 3 and b yields 4, then packInts(7, 0) is wrapped in a
                // PackedIntPair. The second packed int is always 0.
                long packInts = PackingUtils.packInts(x + y, 0);
                return new PackedIntPair(packInts);
            }
            default: {
                CompetitionPageMapper mapper = (CompetitionPageMapper) p1;
                CompetitionPageRefresher refresher = (CompetitionPageRefresher) p2;
                GetCompetitionPageQuery.Data data = (GetCompetitionPageQuery.Data) value;

                // The pages map is read from the refresher before mapping starts. It is later
                // handed to the gameset mapper.
                Map pages = (Map) refresher.pagesState.getValue();
                mapper.getClass();
                GetCompetitionPageQuery.CompetitionPage page = data.competitionPage;
                GetCompetitionPageQuery.Competition comp = page.competition;
                // A missing competition or a null competition id ends mapping with null rather
                // than a partial page.
                if (comp != null) {
                    String key = comp.id;
                    if (key != null) {
                        CompetitionUuid id = new CompetitionUuid(key);

                        GetCompetitionPageQuery.LatestNews news = page.latestNews;
                        List<GetCompetitionPageQuery.NewsCard> newsCards;
                        List heroAndReset;
                        // A missing news section or card list leaves heroAndReset null, and it is
                        // replaced by EmptyItemList.INSTANCE before the articles are built. An
                        // empty card list gives an empty built list.
                        if (news != null && (newsCards = news.cards) != null) {
                            ListBuilder newsBuilder = ItemLists.EMPTY.builder();
                            for (GetCompetitionPageQuery.NewsCard card : newsCards) {
                                newsBuilder.add(card.cardFragment);
                            }
                            heroAndReset = newsBuilder.build();
                        } else {
                            heroAndReset = null;
                        }

                        GetCompetitionPageQuery.LatestVideos video = page.latestVideos;
                        List<GetCompetitionPageQuery.VideoCard> videoCards;
                        List videos;
                        // Videos follow the same rule as news: null when the section or its cards
                        // are absent, and swapped for the empty list when the articles are built.
                        if (video != null && (videoCards = video.cards) != null) {
                            ListBuilder videoBuilder = ItemLists.EMPTY.builder();
                            for (GetCompetitionPageQuery.VideoCard card : videoCards) {
                                videoBuilder.add(card.cardFragment);
                            }
                            videos = videoBuilder.build();
                        } else {
                            videos = null;
                        }

                        // Unlike news and videos, teams is not null-checked, so page.teams must be
                        // present. The built list is mapped only near the end.
                        Iterable<GetCompetitionPageQuery.Team> teamList = (Iterable) page.teams;
                        ListBuilder teamsBuilder = ItemLists.EMPTY.builder();
                        for (GetCompetitionPageQuery.Team team : teamList) {
                            teamsBuilder.add(team.teamFragment);
                        }
                        ImmutableItemList teams = teamsBuilder.build();

                        GetCompetitionPageQuery.TopPlayers topPlayers = page.topPlayers;
                        HomeUiState homeUiState;
                        // A page without top players passes null as the last constructor argument.
                        if (topPlayers != null) {
                            mapper.topPlayersMapper.getClass();
                            homeUiState = HomeUiMapper.toUiState(topPlayers);
                        } else {
                            homeUiState = null;
                        }

                        // The display name is resolved from the provider mapping entries by
                        // competition id. It is kept apart from localName, which is the raw
                        // comp.name.
                        String competitionName = CompetitionNameResolver.resolve(data.providerMappingPage.entries, id);

                        GetCompetitionPageQuery.Area area = comp.area;
                        String areaIdValue;
                        AreaUuid areaId;
                        // An AreaUuid is built only when both the area and its id are present.
                        // Otherwise areaId stays null.
                        if (area != null && (areaIdValue = area.id) != null) {
                            areaId = new AreaUuid(areaIdValue);
                        } else {
                            areaId = null;
                        }

                        String localName = comp.name;

                        GetCompetitionPageQuery.Layout2 layout2 = page.pageInfo.layout;

                        // The theme fragment is used only when both the layout and its theme
                        // exist. Otherwise PageColorsMapper.map receives null.
                        UITheme uITheme = null;
                        if (layout2 != null) {
                            GetCompetitionPageQuery.Theme theme = layout2.theme;
                            if (theme != null) {
                                uITheme = theme.themeFragment;
                            }
                        }

                        mapper.colorsMapper.getClass();
                        SportsDataPageColors.SpecialPageColors pageColors = PageColorsMapper.map(uITheme);
                        // comp.image is dereferenced without a check, so the competition must
                        // carry an image.
                        ImageUrl imageUrl = new ImageUrl(comp.image.url);

                        ArrayList uiMatchPredictions = mapper.predictionMapper.map(page.fixturesPredictions);
                        StandingsSchemaMapper standingsMapper = mapper.standingsMapper;
                        MultiTableStandingsSchema multiTableStandingsSchema = standingsMapper.mapMultiTable(page);
                        List<StandingsSchema> standingsSchemas = standingsMapper.mapTables(page);

                        List itemsBuilder = heroAndReset == null ? EmptyItemList.INSTANCE : heroAndReset;
                        // News and video articles are both built with the FirstHeroRestThumbnail
                        // style.
                        CardSchema.SpecialThumbnailType thumbnailType = CardSchema.SpecialThumbnailType.FirstHeroRestThumbnail;
                        CardListBuilder adapter = mapper.cardBuilder;
                        ArrayList newsArticles = adapter.buildOrdered(itemsBuilder, thumbnailType);
                        ArrayList videoArticles = adapter.buildOrdered(
                                videos == null ? EmptyItemList.INSTANCE : videos,
                                thumbnailType
                        );

                        mapper.statsMapper.getClass();
                        List statsBreakdownSchemas = StatsBreakdownMapper.map(page.teamsStats);
                        mapper.leadersMapper.getClass();
                        List j = PlayerStatsLeaders.buildLeaders(page.playersStats);

                        Iterable<GetCompetitionPageQuery.Gameset> gamesetList = (Iterable) page.gamesets;
                        ListBuilder gamesetsBuilder = ItemLists.EMPTY.builder();
                        for (GetCompetitionPageQuery.Gameset gameset : gamesetList) {
                            gamesetsBuilder.add(gameset.competitionGameSetFragment);
                        }
                        ImmutableItemList items = gamesetsBuilder.build();

                        // Gameset fragments are collected in page order, then mapped together with
                        // the pages map read at the start.
                        ArrayList gamesetItems = mapper.gamesetMapper.map(items, pages);

                        Iterable<GetCompetitionPageQuery.SummaryMatch> summaryMatches = (Iterable) page.summaryMatches;
                        ArrayList summaryItems = new ArrayList<>();
                        for (GetCompetitionPageQuery.SummaryMatch summaryMatch : summaryMatches) {
                            MatchFragment match = summaryMatch.matchFragment;
                            MatchCard searchMatch = mapper.matchCardMapper.map(match, false);
                            // Summary matches for which the card mapper returns null are dropped,
                            // so summaryItems can be shorter than page.summaryMatches.
                            if (searchMatch != null) {
                                summaryItems.add(searchMatch);
                            }
                        }

                        mapper.teamMapper.getClass();
                        ArrayList teamItems = TeamMapper.mapTeams(teams);

                        // The argument order must match CompetitionPageData's constructor. j holds
                        // the player stats leaders, and homeUiState goes last.
                        return new CompetitionPageData(id, competitionName, areaId, localName,
                                pageColors, imageUrl, multiTableStandingsSchema, standingsSchemas, newsArticles,
                                videoArticles, statsBreakdownSchemas, j, uiMatchPredictions, gamesetItems,
                                summaryItems, teamItems, homeUiState);
                    }
                }
                return null;
            }
        }
    }
}
