package unnamed

internal suspend fun setupAndFetch(viewModel: ArticleDetailsPageViewModel, pageParams: ArticleDetailPayload) {
    // editionCache is assigned before fetchEdition runs, so it holds these params even if the
    // fetch suspends or fails.
    viewModel.editionCache = pageParams
    viewModel.fetchEdition(pageParams)
}
