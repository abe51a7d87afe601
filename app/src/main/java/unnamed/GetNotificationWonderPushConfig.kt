/*
 * Builds a stream of WonderPush attribute maps from the user's followed competitions, teams and
 * matches, a news setting, the current edition and three locale values. The state getter combines
 * three flows and maps each combined triple into one flat map: keys prefixed "string_" map either
 * to single strings or to lists of ids. That map is wrapped in WonderPushConfig. The locale values
 * are read from localeProvider each time the combine lambda runs rather than streamed, so a locale
 * change alone never causes a new emission. Emissions are debounced by 2000 ms, so only the last
 * map built in a quiet window is delivered, and the upstream work runs on dispatchers.io().
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import unnamed.LabelFormatter as LocaleRepository

/**
 * Keeps no fields beyond its constructor dependencies. Every map and list is created inside the
 * combine lambda, so no emission shares mutable collections with an earlier one.
 */
public class GetNotificationWonderPushConfig(
    private val dataSource: FollowingUseCase,
    private val localeProvider: LocaleRepository,
    private val configProvider: EditionProvider,
    private val scheduler: ConfigSource,
    private val dispatchers: CoroutineDispatchers,
) : StateFlowHolder() {

    /**
     * Each read builds a new flow. combine emits only after all three sources have emitted once,
     * and then again when any of them changes.
     */
    override val state: Flow<WonderPushConfig>
        get() = combine(
            dataSource.execute(),
            scheduler.settings,
            configProvider.session(),
        ) { operationData, dataAnalyticsSettings, dataAnalyticsEdition ->
            val analyticsAttributes = buildMap<String, Any> {
                // Boolean settings are sent as the strings "1" and "0", not as booleans.
                put(
                    key = "string_news_enabled",
                    value = if (dataAnalyticsSettings.newsEnabled) "1" else "0",
                )
                // Comes from the latest configProvider.session() value. A new session value
                // rebuilds the whole map, not just this entry.
                put(
                    key = "string_edition",
                    value = dataAnalyticsEdition.edition
                        .code,
                )
                // All locale values are lowercased so they match consistently.
                put(
                    key = "string_country",
                    value = localeProvider.resolveName(
                        LetterCase.Lowercase,
                    ),
                )
                // string_real_country uses resolveLabel while string_country above uses
                // resolveName; swapping the two calls would swap the values sent under these keys.
                put(
                    key = "string_real_country",
                    value = localeProvider.resolveLabel(
                        LetterCase.Lowercase,
                    ),
                )
                // The language value comes from resolveDescription, also lowercased, and is
                // re-read on every emission like the other locale values.
                put(
                    key = "string_language",
                    value = localeProvider.resolveDescription(
                        LetterCase.Lowercase,
                    ),
                )
                // A constant "1", the same string form used for true in string_news_enabled.
                put(
                    key = "string_middleware",
                    value = "1",
                )
                put(
                    key = "string_advertising_id",
                    value = "00000000-0000-0000-0000-000000000000",
                )
                // Bucket Competitions
                val competitions: Pair<MutableList<String>, MutableList<String>> =
                    mutableListOf<String>() to mutableListOf()
                // A competition can land in both lists if it is a favourite and has goal alerts
                // on.
                operationData.competitions.forEach {
                    // Worked example: competition A is a favourite with goals on, and competition
                    // B has goals only. This gives string_favoriteCompetition = [A] and
                    // string_competition_goals = [A, B].
                    if (it.isFavorite()) {
                        competitions.first.add(it.id())
                    }
                    if (it.goals()) {
                        competitions.second.add(it.id())
                    }
                }
                // Both competition keys are always written, even when their lists are empty.
                put(
                    key = "string_favoriteCompetition",
                    value = competitions
                        .first,
                )
                // This list is filled only from it.goals(), independently of the favourite check,
                // so a non-favourite competition can still appear here.
                put(
                    key = "string_competition_goals",
                    value = competitions
                        .second,
                )
                // Bucket Teams
                val teams: MutableMap<String, MutableList<String>> = mutableMapOf<String, MutableList<String>>().apply {
                    // Every team key is seeded with an empty list first, so the !! lookups below
                    // never fail and every key is sent even with no teams.
                    put(
                        key = "string_favoriteTeam",
                        value = mutableListOf<String>(),
                    )
                    // Each key seeded here must be spelled exactly like its lookup below. A lookup
                    // of a key that was not seeded returns null, and its !! then throws a
                    // NullPointerException.
                    put(
                        key = "string_team_matchReminder",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_team_lineups",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_team_penalties",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_team_goals",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_team_halfTime",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_team_kickOff",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_team_matchResult",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_team_redCards",
                        value = mutableListOf<String>(),
                    )
                }
                // One team can appear under several keys, in the order of operationData.teams.
                operationData.teams.forEach { data ->
                    if (data.isFavorite()) {
                        // Worked example: a team with id "t7" that is a favourite and has kickOff
                        // on ends up in string_favoriteTeam and string_team_kickOff. Its id is
                        // absent from the other seven team lists.
                        teams["string_favoriteTeam"]!!
                            .add(data.id())
                    }
                    if (data.matchReminder()) {
                        teams["string_team_matchReminder"]!!
                            .add(data.id())
                    }
                    if (data.lineups()) {
                        teams["string_team_lineups"]!!
                            .add(data.id())
                    }
                    if (data.penalties()) {
                        teams["string_team_penalties"]!!
                            .add(data.id())
                    }
                    if (data.goals()) {
                        teams["string_team_goals"]!!
                            .add(data.id())
                    }
                    if (data.halfTime()) {
                        teams["string_team_halfTime"]!!
                            .add(data.id())
                    }
                    if (data.kickOff()) {
                        teams["string_team_kickOff"]!!
                            .add(data.id())
                    }
                    // Ids are not deduplicated. A team listed twice in operationData.teams appears
                    // twice in every list it qualifies for.
                    if (data.matchResult()) {
                        teams["string_team_matchResult"]!!
                            .add(data.id())
                    }
                    if (data.redCards()) {
                        teams["string_team_redCards"]!!
                            .add(data.id())
                    }
                }
                // Team keys do not overlap with the keys written earlier, so putAll adds entries
                // without replacing any.
                putAll(teams)
                // Bucket Matches
                val matches: MutableMap<String, MutableList<String>> = mutableMapOf<String, MutableList<String>>().apply {
                    // Seeded exactly like the team map. The same rule applies: each key here must
                    // be spelled identically to its lookup in the loop below.
                    put(
                        key = "string_favoriteMatch",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_matchReminder",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_lineups",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_penalties",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_goals",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_halfTime",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_kickOff",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_matchResult",
                        value = mutableListOf<String>(),
                    )
                    put(
                        key = "string_match_redCards",
                        value = mutableListOf<String>(),
                    )
                }
                // Same bucketing as for teams, but with match ids and match keys seeded the same
                // way.
                operationData.matches.forEach { match ->
                    if (match.isFavorite()) {
                        // Worked example: a match "m3" with matchReminder and redCards on, but not
                        // a favourite, gives string_match_matchReminder = ["m3"] and
                        // string_match_redCards = ["m3"]. string_favoriteMatch stays [].
                        matches["string_favoriteMatch"]!!
                            .add(match.id())
                    }
                    if (match.matchReminder()) {
                        matches["string_match_matchReminder"]!!
                            .add(match.id())
                    }
                    if (match.lineups()) {
                        matches["string_match_lineups"]!!
                            .add(match.id())
                    }
                    if (match.penalties()) {
                        matches["string_match_penalties"]!!
                            .add(match.id())
                    }
                    if (match.goals()) {
                        matches["string_match_goals"]!!
                            .add(match.id())
                    }
                    if (match.halfTime()) {
                        matches["string_match_halfTime"]!!
                            .add(match.id())
                    }
                    if (match.kickOff()) {
                        matches["string_match_kickOff"]!!
                            .add(match.id())
                    }
                    // Lists keep the order of operationData.matches, and a match listed twice
                    // appears twice in each list it qualifies for.
                    if (match.matchResult()) {
                        matches["string_match_matchResult"]!!
                            .add(match.id())
                    }
                    if (match.redCards()) {
                        // This is the last flag checked. After the loop, every one of the nine
                        // match keys holds a list, possibly empty, ready to be merged into the
                        // attribute map.
                        matches["string_match_redCards"]!!
                            .add(match.id())
                    }
                }
                // Match keys are distinct from the team and competition keys, so nothing is
                // overwritten.
                putAll(matches)
            }
            // The attributes map is passed as built.
            WonderPushConfig(analyticsAttributes)
        }
            .debounce(2000L)
            .flowOn(dispatchers.io())
}
