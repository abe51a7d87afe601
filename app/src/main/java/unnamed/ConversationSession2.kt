package unnamed

import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The match list's loader in MatchListViewModel2's form (the held ConversationSession.kt is another
 * version of this name): loads GetMatchList of a date in the selected edition (the date
 * as the query's DateScalar, yyyy-MM-dd) and reports it as LoadEvents; a load of the date already
 * shown is a refresh. A load counts the day's live matches and turns live only off (as the held
 * SdlMatchListBrowser's sendMessage does); while live only is on, a loaded day keeps only its live
 * matches, each competition with none dropped (the held browser's LiveMatchFilter).
 */
class ConversationSession(
    private val repository: FcApiEditorialRepository,
    private val editionProvider: EditionProvider,
) {
    private val events = MutableStateFlow<LoadEvent>(LoadEvent.Loading)
    private val liveOnly = MutableStateFlow(false)
    private var shown: CalendarDate? = null
    private var running: Job? = null

    internal fun loadEvents(): Flow<LoadEvent> = combine(events, liveOnly) { event, live ->
        if (!live || event !is LoadEvent.Loaded) event
        else event.copy(items = event.items.map { it.copy(matches = it.matches.filter(::isLive)) }.filter { it.matches.isNotEmpty() })
    }

    private fun isLive(match: GetMatchListQuery.Match) = match.matchFragment.status == MatchStatus.Live

    fun liveOnly(): StateFlow<Boolean> = liveOnly

    /** Loads [date]'s matches; [resume] and [range] (the day with the days beside it) don't change the query. */
    suspend fun load(date: CalendarDate, range: DateRange, resume: Boolean) = coroutineScope {
        running?.cancel()
        running = launch {
            events.value = if (date == shown) LoadEvent.Refreshing else LoadEvent.Loading
            shown = date
            liveOnly.value = false
            val fetch = editionPageFetch(repository, editionProvider, GraphqlClient.Operation.MatchList, { locale, edition, flags ->
                GetMatchListQuery(locale, edition, "%04d-%02d-%02d".format(date.year, date.month, date.day), Optional.Absent, flags)
            }) { data -> data.liveScoresPage }
            val page = fetch()
            events.value = when {
                page == null -> LoadEvent.Error
                page.liveScores.isEmpty() -> LoadEvent.Empty
                else -> LoadEvent.Loaded(page.liveScores, page.liveScores.sumOf { it.matches.count(::isLive) })
            }
        }
    }

    /** Loads the shown date again. */
    suspend fun forceRefresh() {
        shown?.let { load(it, DateRange.DayWithAdjacentDays, false) }
    }

    suspend fun setLiveOnly(value: Boolean) {
        liveOnly.value = value
    }

    /** Stops a load still running. */
    fun stop() {
        running?.cancel()
    }
}
