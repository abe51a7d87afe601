package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * Returns a suspend block that ignores its list argument. When enabled, it refreshes between
 * offsets.first and offsets.last. onRefreshComplete runs in both cases.
 */
internal fun refreshTeamMatchList(
    viewModel: TeamMatchListStateHolder,
    offsets: Offsets,
    onRefreshComplete: () -> Unit
): suspend (ImmutableList<*>) -> Unit = {
    if (viewModel.enabled) {
        viewModel.refresher.refresh(startExclusive = offsets.first, stopExclusive = offsets.last)
    }

    onRefreshComplete()
}
