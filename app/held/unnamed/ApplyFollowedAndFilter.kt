/*
 * Builds the team page's MatchesSection list from the raw match groups, the competition filter,
 * the followed team ids and the watched matches. The view model passes it to CombinedFlow together
 * with those four states. The filter runs first. Each remaining group then becomes one section, in
 * order, with its matches chosen by matchesFor. invoke returns its result directly and does not
 * suspend.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.persistentListOf

/**
 * Applies the competition filter and the followed state when assembling the [MatchesSection]s.
 */
class ApplyFollowedAndFilter(private val receiver:CommonTeamPageMatchListViewModel): SuspendFunction5<List<TeamPageMatchesGroup>, String?, List<TeamUuid>, List<Match>, Continuation<Any?>, Any?> {
    override fun invoke(p1: List<TeamPageMatchesGroup>, p2: String?, p3: List<TeamUuid>, p4: List<Match>, p5: Continuation<Any?>): Any? {
        var matchesGroups = p1
        val filter = p2
        val followedTeamIds = p3
        val watchedGroups = p4




        // If the filter matches nothing in any group, it is ignored. takeIf turns an empty result
        // into null, so the unfiltered groups stay. For example, filtering on a competition with
        // no matches leaves every group as it was. A null filter also skips this step entirely.
        if (filter != null) {
            val filterMatches = matchesGroups
                .map { TeamPageMatchesGroup(header = it.header, matches = it.matches.filter { match -> match.containsFilter(filter) }) }
                .filter { it.matches.isNotEmpty() }
                .takeIf(List<TeamPageMatchesGroup>::isNotEmpty)
            if (filterMatches != null) {
                matchesGroups = filterMatches
            }
        }


        return persistentListOf<MatchesSection>().builder().apply {


            matchesGroups.forEach { match ->

                val filteredMatches = matchesFor(match.matches, followedTeamIds, watchedGroups)

                add(
                    MatchesSection(
                        header = match.header,
                        matches = filteredMatches
                    ))
            }


        }.build()

    }

}
