/*
 * Defines a closed set of navigation destinations, each a singleton object that carries a fixed
 * route string. Top-level objects pass their string straight to Route2. Grouped destinations sit
 * in nested sealed families, and each family also exposes the string as path. Because every family
 * and object is sealed or final, a when over Route2 or one of its families can be exhaustive.
 * Route strings are not unique across families, so only the objects themselves, not their strings,
 * tell every destination apart.
 */
package unnamed

/**
 * Base for every destination. Its route is stored from the constructor argument and is read by
 * callers to get the destination string.
 */
sealed class Route2(open val route: String) {
    /**
     * Each nested family overrides route with a getter returning path, which holds the same value
     * passed to Route2, so route and path always agree. Route2 must not read route while it is
     * being constructed: the subclass assigns path only after the super call, so the getter would
     * see it unset.
     */
    sealed class AuthRoute(val path: String) : Route2(path) {
        override val route: String get() = path
        /**
         * As data objects, these compare equal only to themselves, and their toString gives the
         * object name (for example LoginScreen), not the route, so string templates must use route
         * explicitly.
         */
        data object LoginScreen : AuthRoute("login_screen")
        data object RegisterScreen : AuthRoute("register_screen")
        data object LoginWithEmailScreen : AuthRoute("login_with_email_screen")
        data object RegisterWithEmailScreen : AuthRoute("register_with_email_screen")
        data object EmailVerificationScreen : AuthRoute("email_verification_screen")
        data object UserPreferencesPopupScreen : AuthRoute("user_preferences_popup_screen")
    }

    /**
     * A top-level object with no family, so its route comes from the Route2 backing field.
     */
    data object FavouritesScreen: Route2("favourites_screen")

    sealed class SettingsRoute(val path: String) : Route2(path) {
        override val route: String get() = path
        data object SettingsScreen : SettingsRoute("settings_screen")
        data object Settings : SettingsRoute("settings")
        data object SettingsLegal : SettingsRoute("settings_legal")
        data object SettingsEdition : SettingsRoute("settings_edition")
        data object SettingsContact : SettingsRoute("settings_contact")
    }

    /**
     * The default path means Contact needs no argument and resolves to "contact".
     */
    sealed class ContactRoute(val path: String = "contact"): Route2(path) {
        override val route: String get() = path
        data object Contact : ContactRoute()
    }

    data object NotificationsScreen: Route2("notifications_screen")

    sealed class InterstitialRoute(val path: String) : Route2(path) {
        override val route: String get() = path

        data object InterstitialAppOpen : InterstitialRoute("app_open_interstitial_screen")
        data object InterstitialArticle : InterstitialRoute("article_interstitial_screen")
        data object InterstitialTeamPage : InterstitialRoute("team_page_interstitial_screen")
        data object InterstitialMatchPage : InterstitialRoute("match_page_interstitial_screen")
        data object InterstitialCompetitionPage : InterstitialRoute("competition_page_interstitial_screen")
    }

    /**
     * Shares the article prefix with InterstitialArticle and the ArticleComments route, but each
     * of these strings is distinct.
     */
    data object ArticleScreen: Route2("article_screen")

    data object Edition: Route2("edition")

    /**
     * Latest and Matches use the same strings as TabsRoute.Latest and TabsRoute.Matches, so only
     * the object identity separates them.
     */
    data object Latest: Route2("latest")
    data object Matches: Route2("matches")
    /**
     * MatchesComments here and CommentsRoute.MatchesComments both resolve to "matches_comments".
     */
    sealed class MatchesRoute(val path: String) : Route2(path) {
        override val route: String get() = path

        data object MatchesPreview: MatchesRoute("matches_preview")
        data object MatchesOverview: MatchesRoute("matches_overview")
        data object MatchesKeyEvents: MatchesRoute("matches_key_events")
        data object MatchesCommentary: MatchesRoute("matches_commentary")
        data object MatchesStats: MatchesRoute("matches_stats")
        data object MatchesLineups: MatchesRoute("matches_lineups")
        data object MatchesStandings: MatchesRoute("matches_standings")
        data object MatchesOdds: MatchesRoute("matches_odds")
        data object MatchesComments: MatchesRoute("matches_comments")
    }

    /**
     * Search and SearchMore produce the same strings as MainTabRoute.Search and
     * MainTabRoute.SearchMore.
     */
    sealed class SearchRoute(val path: String) : Route2(path) {
        override val route: String get() = path

        data object Search : SearchRoute("search")
        data object SearchMore : SearchRoute("search_more")
        data object SearchPopular : SearchRoute("search_popular")
    }

    sealed class CommentsRoute(val path: String) : Route2(path) {
        override val route: String get() = path
        data object ArticleComments : CommentsRoute("article_comments")
        data object ArticleReplies : CommentsRoute("article_replies")
        data object MatchesComments : CommentsRoute("matches_comments")
        data object MatchesReplies : CommentsRoute("matches_replies")
    }

    /**
     * Several strings here repeat in other families: "match_list", "menu", "team", "search",
     * "search_more", "competitions_tab" and "my_feed". Lookups keyed by route string will match
     * either object.
     */
    sealed class MainTabRoute(val path: String) : Route2(path) {
        override val route: String get() = path
        data object Match : MainTabRoute("match")
        data object MyFeed : MainTabRoute("my_feed")
        data object MyFeedEdit : MainTabRoute("my_feed_edit")
        data object MatchList : MainTabRoute("match_list")
        data object Menu : MainTabRoute("menu")
        data object Player : MainTabRoute("player")
        data object Team : MainTabRoute("team")
        data object Competition : MainTabRoute("competition")
        data object Search : MainTabRoute("search")
        data object SearchMore : MainTabRoute("search_more")
        data object CompetitionsTab : MainTabRoute("competitions_tab")
        data object Following : MainTabRoute("following")
    }

    data object OptionalHome : Route2("optional_home")

    /**
     * Same string as TabsRoute.Trending.
     */
    data object Trending : Route2("trending")

    /**
     * Archive is "archive", unlike the top-level ArchivePage, which is "archive_page".
     */
    sealed class TabsRoute(val path: String) : Route2(path) {
        override val route: String get() = path

        data object Archive : TabsRoute("archive")
        data object Betting : TabsRoute("betting")
        data object Competitions : TabsRoute("competitions")
        data object Latest : TabsRoute("latest")
        data object Matches : TabsRoute("matches")
        data object MyFeed : TabsRoute("my_feed")
        data object Optional : TabsRoute("optional")
        data object Trending : TabsRoute("trending")
    }

    /**
     * The default gives "my_feed", the same string as MainTabRoute.MyFeed and TabsRoute.MyFeed.
     */
    sealed class MyFeedRoute(val path: String = "my_feed") : Route2(path) {
        override val route: String get() = path
        data object MyFeed : MyFeedRoute()
    }

    /**
     * MatchList duplicates MainTabRoute.MatchList's "match_list".
     */
    sealed class MatchListRoute(val path: String) : Route2(path) {
        override val route: String get() = path
        data object BettingFeedScreen : MatchListRoute("betting_feed_screen")
        data object MatchList : MatchListRoute("match_list")
        data object MatchPage : MatchListRoute("match_page")
    }

    /**
     * Team duplicates MainTabRoute.Team's "team". The other members here are distinct.
     */
    sealed class TeamRoute(val path: String) : Route2(path) {
        override val route: String get() = path

        data object Team : TeamRoute("team")
        data object TeamOverview : TeamRoute("team_overview")
        data object TeamNews : TeamRoute("team_news")
        data object TeamMatches : TeamRoute("team_matches")
        data object TeamStandings : TeamRoute("team_standings")
        data object TeamSquad : TeamRoute("team_squad")
        data object TeamTopPlayers : TeamRoute("team_top_players")
        data object TeamVideos : TeamRoute("team_videos")
    }

    sealed class PlayerRoute(val path: String) : Route2(path) {
        override val route: String get() = path

        data object PlayerNews : PlayerRoute("player_news")
        data object PlayerCareer : PlayerRoute("player_career")
        data object PlayerStats : PlayerRoute("player_stats")
    }

    sealed class CompetitionRoute(val path: String) : Route2(path) {
        override val route: String get() = path

        data object CompetitionSummary : CompetitionRoute("competition_summary")
        data object CompetitionTeams : CompetitionRoute("competition_teams")
        data object CompetitionNews : CompetitionRoute("competition_news")
        data object CompetitionMatches : CompetitionRoute("competition_matches")
        data object CompetitionStandings : CompetitionRoute("competition_standings")
        data object CompetitionTopPlayers : CompetitionRoute("competition_top_players")
        data object CompetitionTeamStats : CompetitionRoute("competition_team_stats")
        data object CompetitionPlayerStats : CompetitionRoute("competition_player_stats")
    }

    /**
     * Its string equals MainTabRoute.CompetitionsTab's, though the two objects are not equal.
     */
    data object CompetitionsTab : Route2("competitions_tab")

    /**
     * Menu duplicates MainTabRoute.Menu's "menu".
     */
    sealed class MenuRoute(val path: String) : Route2(path) {
        override val route: String get() = path
        data object Menu : MenuRoute("menu")
        data object MenuProfile : MenuRoute("menu_profile")
    }

    /**
     * The last top-level destination, which also passes its string straight to Route2.
     */
    data object ArchivePage: Route2("archive_page")
}
