package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

/**
 * One page of [teamId]'s video archive (GetVideosArchiveForTeam), as newsArchivePageContinuation
 * fetches the news archive: its cards, or null when the request failed.
 */
suspend fun FcApiEditorialRepository.videosArchiveContinuation(
    teamId: String, pageNumber: Int, edition: Edition): List<PaginatedNewsFragment.Card>? =
    fetch(GetVideosArchiveForTeamQuery(locale, edition.code, pageNumber, teamId, tokenProvider.get()), GraphqlClient.Operation.TeamPage)
        ?.teamPage?.videosArchive?.paginatedNewsFragment?.news?.cards
