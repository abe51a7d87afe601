package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * What the competition page shows (CommonCompetitionPageViewModel's form; the held CompetitionPageState is another
 * version, a session counter): the header it was opened with while loading, failed or empty, else the served header,
 * its tabs and its sticky ad.
 */
sealed class CompetitionPageState {
    abstract val header: CompetitionHeader?

    data class Loading(override val header: CompetitionHeader?) : CompetitionPageState()
    data class Error(override val header: CompetitionHeader?) : CompetitionPageState()
    data class Empty(override val header: CompetitionHeader?) : CompetitionPageState()
    data class Data(
        override val header: CompetitionHeader,
        val data: ImmutableList<CompetitionPageTab>,
        val ad: CompetitionPageAdData,
    ) : CompetitionPageState()
}
