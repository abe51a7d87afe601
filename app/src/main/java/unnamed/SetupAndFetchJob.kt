package unnamed

internal suspend fun setupAndFetch(viewModel: EditionViewModel2, pageParams: ArticleDetailPayload) {
    // currentPayload is assigned before fetchEdition runs, so it holds these params even if the
    // fetch suspends or fails.
    viewModel.currentPayload = pageParams
    viewModel.fetchEdition(pageParams)
}
