package unnamed

suspend fun SearchViewModel.initialize() {
    pager.initialize()

    // Searches only after 500 ms without a new query, so rapid input sends just the latest.
    queryFlow.debounce(500L).collectQueries {
        pager.search(it)
    }

}
