/*
 * On each query change, builds mention-search params for the view model's article, substituting
 * "a" for an empty query, cancels any pending request and stores the newly launched one as
 * pendingJob.
 */
package unnamed

import kotlin.Unit

class QueryChangeHandler(val viewModel: CommentCreationViewModel2) : (String) -> Unit {
    override fun invoke(query: String) {
        val defaultQuery = query.ifEmpty { "a" }
        val params =
            GetUserMentionsUseCase.InParams(
                articleId = viewModel.getArticleId(),
                query = defaultQuery,
            )

        viewModel.pendingJob?.cancel(null)
        viewModel.pendingJob =
            viewModel.launchRequest(
                FetchMentionsContinuation(viewModel, params, null),
                MentionsLoadErrorHandler,
                MentionsLoadDoneHandler,
            )
    }
}
