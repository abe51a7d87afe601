/*
 * Emits the terms-not-accepted logged-in state to the commenting screen state when run as a
 * coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TosNotAcceptedUserClickedCoroutine(
  private val screenState: CommentingScreenState,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    screenState.loggedInState.emit(LoggedInState.TosNotAccepted)
  }
}
