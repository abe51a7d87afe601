/*
 * Reports a comment in a Disqus thread on the IO dispatcher, wrapping the repository's result or
 * mapping failures to domain errors.
 */
package unnamed

import kotlinx.coroutines.withContext

class ReportDisqusComment(
    val repository: DataFetcher2,
    val dispatchers: CoroutineDispatchers,
    val connectivity: TextInputController,
) : ReportCommentUseCase {
    override suspend fun execute(
        threadId: String,
        text: String,
        input: CommentReportInput,
    ): DataResult<ImmutableList<Data>, DomainError> {
        return withContext(dispatchers.io()) {
            try {
                // A blank connectivity value short-circuits to Unavailable without calling the
                // repository.
                if (isValueBlank(connectivity)) {
                    DataResult.Error(DomainError.Unavailable)
                } else {
                    DataResult.Success(repository.fetch(DisqusThreadIdentifier(threadId), text, input))
                }
            } catch (exception: Exception) {
                // Any Exception from the check or the fetch becomes Generic, and the cause is
                // dropped.
                DataResult.Error(DomainError.Generic)
            }
        }
    }
}
