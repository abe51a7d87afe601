/*
 * Posts text for a thread identifier on the IO dispatcher and turns the API result into a
 * DataResult. It either holds the returned items as an immutable list or holds a CommentError.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.withContext

public class PostDisqusCommentImpl(
    private val commentApi: DataFetcher,
    private val dispatcher: CoroutineDispatchers,
    private val authStore: TextInputController,
) : ListingSource {
    override suspend fun fetchListing(
        text: String,
        identifier: String,
        language: String,
    ): DataResult<ImmutableList<Data>, CommentError> {
        return withContext(dispatcher.io) {
            try {
                // Checked before any network call: a blank value in authStore returns Blank
                // without calling commentApi.
                if (authStore.isValueBlank()) {
                    return@withContext DataResult.Error(CommentError.Blank)
                }

                when (
                    val result =
                        commentApi.fetch(DisqusThreadIdentifier(identifier), text, language)
                ) {
                    is CommentCreator.Result.Success -> {
                        // Items are copied into a persistent list so that the result meets the
                        // ImmutableList return type.
                        DataResult.Success(result.items.toPersistentList())
                    }
                    is CommentCreator.Result.AlreadyPosted -> {
                        DataResult.Error(CommentError.AlreadyPosted)
                    }
                    is CommentCreator.Result.Failure -> {
                        DataResult.Error(CommentError.Failure)
                    }
                }
            } catch (e: Exception) {
                DataResult.Error(CommentError.Failure)
            }
        }
    }
}
