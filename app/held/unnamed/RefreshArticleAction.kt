/*
 * Launches a refresh coroutine for the cached edition on the view model's scope and repository
 * dispatcher, and does nothing when no edition is cached.
 */
package unnamed

import androidx.lifecycle.viewModelScope

internal class RefreshArticleAction(
    private val viewModel: EditionViewModel2,
) : Function0<Unit> {
    override fun invoke() {
        val article = viewModel.editionCache ?: return
        startAsync(
            scope = viewModel.viewModelScope,
            viewModel.tabRepository.dispatcher(),
            null,
            RefreshArticleCoroutine(viewModel, article, null),
            2,
        )
    }
}
