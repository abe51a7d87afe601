package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Launched by held CommentCreationViewModel2's OnPostClicked after the login flow starts: once a
 * sign-in leaves a registered reader, the comment the guest typed is posted; a sign-in without one posts nothing.
 */
class PendingLoginTask(private val post: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SdkUserSession.signedIn.first()
        post()
    }
}
