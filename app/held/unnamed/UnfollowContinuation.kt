/*
 * Suspends on the view model's unfollow, passing null as its argument.
 */
package unnamed

private suspend fun UnfollowContinuation(viewModel: CommonMatchPageViewModel): Unit =
            viewModel.unfollow(null)
