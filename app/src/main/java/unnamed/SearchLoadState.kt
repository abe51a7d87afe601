package unnamed

/**
 * A search load: running, failed, or its results (first competitions, second players, third teams).
 */
internal sealed class SearchLoadState {
    data object Loading : SearchLoadState()
    data object Error : SearchLoadState()
    data class HasValues(
        val values: Triple<List<CompetitionSearchItem>, List<PlayerSearchItem>, List<TeamSearchItem>>,
    ) : SearchLoadState()
}
