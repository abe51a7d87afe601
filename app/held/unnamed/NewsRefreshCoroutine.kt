/*
 * Suspend block that calls the view model's pageLoader.load with true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NewsRefreshCoroutine(
    private val viewModel: SportItemNewsPageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pageLoader.load(true)
    }

}
