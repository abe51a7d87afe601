package unnamed

/**
 * Lambda to be invoked when we want to load more posts.
 */
class MorePostsSuspendLambda(
        private val viewModel: ProfileViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        viewModel.isLoadingMore = true
        viewModel.loadStarted.postValue(Unit)
        // isLoadingMore reads true while getMorePosts suspends, and false once the posts arrive.
        val post = viewModel.getMorePosts()
        viewModel.isLoadingMore = false
        viewModel.loadFinished.postValue(Unit)
        viewModel.posts.postValue(post)
    }
}
