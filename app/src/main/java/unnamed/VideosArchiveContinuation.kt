package unnamed

import androidx.compose.runtime.mutableStateListOf
import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.sync.Mutex

/**
 * One page of [teamId]'s video archive (GetVideosArchiveForTeam), as newsArchivePageContinuation
 * fetches the news archive: its cards, or null when the request failed.
 */
suspend fun FcApiEditorialRepository.videosArchiveContinuation(
    teamId: String, pageNumber: Int, edition: Edition): List<PaginatedNewsFragment.Card>? =
    fetch(GetVideosArchiveForTeamQuery(locale, edition.code, pageNumber, teamId, tokenProvider.get()), GraphqlClient.Operation.TeamPage)
        ?.teamPage?.videosArchive?.paginatedNewsFragment?.news?.cards

/**
 * The team's video archive page by page (what the held PageContentRenderer's PagedVideosViewModel,
 * found nowhere, holds): the cards loaded so far. [loadNext] asks for the page after the last one
 * loaded as the held MutexInternalEditorialPaginator does: one at a time, a failed page is asked
 * again next time, a page without cards ends the archive.
 */
class VideosArchivePages(private val repository: FcApiEditorialRepository, private val teamId: String, private val edition: Edition) {
    val cards = mutableStateListOf<PaginatedNewsFragment.Card>()
    private var pageNumber = 0
    private var hasEnded = false
    private val loading = Mutex()

    suspend fun loadNext() {
        if (hasEnded || !loading.tryLock()) return
        try {
            val page = repository.videosArchiveContinuation(teamId, pageNumber + 1, edition) ?: return
            pageNumber++
            if (page.isEmpty()) hasEnded = true else cards += page
        } finally {
            loading.unlock()
        }
    }
}
