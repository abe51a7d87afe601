package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The team page's state (CommonTeamPageViewModel's form): each state keeps the header, a loaded page its tabs and bottom ad. */
sealed class ScreenContentState {
    abstract val header: TeamHeaderData

    data class LoadingState(override val header: TeamHeaderData) : ScreenContentState()
    data class ErrorState(override val header: TeamHeaderData) : ScreenContentState()
    data class EmptyState(override val header: TeamHeaderData) : ScreenContentState()
    data class SuccessState(
        override val header: TeamHeaderData,
        val tabs: ImmutableList<TeamPageTab>,
        val bottomAd: BottomBanner,
    ) : ScreenContentState()
}
