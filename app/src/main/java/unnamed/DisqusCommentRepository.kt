package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The commenting state's repository on Disqus (CommentApi): every write is signed with the reader's
 * single sign-on message (AuthTokenSigner); without a signed-in reader nothing is sent. A post goes
 * to the thread found by its identifier, which is created first when the content has none yet.
 */
internal class DisqusCommentRepository(
    private val api: CommentApi,
    private val forum: String,
    private val signer: AuthTokenSigner,
    private val errorParser: ErrorResponseParser,
) : CommentState {

    override suspend fun clearCache(page: Int) {}

    override suspend fun postReply(threadId: String, threadName: String, text: String, parentId: String?): RequestResult<Comment> =
        signed { auth ->
            val thread = api.findThreadId(threadId, forum, errorParser)
                ?: api.createThread(threadName, threadId, auth, "", forum).response?.id
            val posted = api.createPost(thread ?: error("no thread for $threadId"), text, auth, parentId).response
            Comment(posted ?: error("empty answer"))
        }

    override suspend fun voteComment(commentId: String, vote: Int): RequestResult<Unit> =
        signed { auth -> check(api.voteOnPost(commentId, vote, auth).isResponseSuccessful()) }

    override suspend fun reportComment(threadId: String, commentId: String, reason: CommentReportInput): RequestResult<Unit> =
        signed { auth -> check(api.reportPost(commentId, reason.number, auth).isResponseSuccessful()) }

    /** Runs [call] with the signed message; a duplicate comment is ALREADY_COMMENTED, any other failure EMPTY. */
    private suspend fun <T> signed(call: suspend (String) -> T): RequestResult<T> {
        val token = signer.buildSignedToken() ?: return RequestResult.Failure(ErrorState.INVALID_USERNAME)
        return try {
            RequestResult.Success(call(token.remoteAuth))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = errorParser.parseError(e)
            if (error?.code == DisqusErrorCode.MISSING_OR_INVALID_ARGUMENT.code && error.response.toString().contains("already made this comment")) {
                RequestResult.Failure(ErrorState.ALREADY_COMMENTED)
            } else {
                RequestResult.Failure(ErrorState.EMPTY)
            }
        }
    }
}

/** The signed-in reader of the Firebase Auth session, as AuthTokenSigner reads it. */
internal class SignedInUser(private val auth: FirebaseAuth) : TextInputController() {
    override val valueFlow: StateFlow<AppUser?>
        get() = MutableStateFlow(auth.currentUser?.let { AppUser(AppUuid(it.uid), it.displayName ?: it.email.orEmpty(), it.email.orEmpty(), ImageUrl("")) })
    override val isFocused = false
    override val isEditing = false
    override val imeVisibleFlow: StateFlow<Boolean> = MutableStateFlow(false)
    override fun setValue(value: AppUser) {}
    override fun hideKeyboard() {}
    override fun setImeVisible(visible: Boolean) {}
}
