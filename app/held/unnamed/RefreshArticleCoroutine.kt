/*
 * Coroutine body that raises the view model's loadingState, fetches the edition for the given
 * article key, then lowers the flag again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class RefreshArticleCoroutine(
    private val viewModel: EditionViewModel2,
    private val articleKey: ArticleDetailPayload
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        val loadingStateMutableState = viewModel.loadingState
        // Retries compareAndSet until it succeeds, so the flag ends up true whatever value it held
        // or another writer set.
        while (true) {
            val value = loadingStateMutableState.value
            if (loadingStateMutableState.compareAndSet(value, true)) break
        }
        viewModel.fetchEdition(articleKey)
        while (true) {
            val value = loadingStateMutableState.value
            if (loadingStateMutableState.compareAndSet(value, false)) break
        }
    }
}
