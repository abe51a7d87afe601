/*
 * Builds a CommentingScreenState from the injected collaborators, then restores its draft text,
 * sort order, comments-tab flag and filter text from the saved values passed to invoke. The
 * argument is untyped and is cast only after construction, so a value of any other type throws a
 * ClassCastException before the restore step runs.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class CommentingViewModelFactory(
    val context: Context,
    val commentRepository: CommentState,
    val inputState: ViewHolder,
    val textValidator: InputValidator2,
    val analyticsReporter: UiMessagePoster,
    val navigator: CommentsLoader,
    val feedbackSender: CommentFeedback,
    val loginState: LoggedInState,
    val dispatchers: DispatchedFireAndForgetBlocking,
    val preferences: PreferencesStore2,
    val scope: CoroutineScope,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return CommentingScreenState(
            context = context,
            commentRepository = commentRepository,
            inputState = inputState,
            textValidator = textValidator,
            analyticsReporter = analyticsReporter,
            navigator = navigator,
            feedbackSender = feedbackSender,
            commentFilter2 = loginState,
            preferences = dispatchers,
            timeProvider = preferences,
            coroutineScope = scope,
        ).apply {
            // The state is restored inside apply, so the caller receives an already initialized
            // instance.
            initializeState(state = (p1 as ScreenStateValues))
        }
    }

    /**
     * Maps state.key to the draft text, state.mode to the sort order, state.enabled to the
     * comments-tab flag and state.value to the filter text.
     */
    private fun CommentingScreenState.initializeState(
        state: ScreenStateValues,
    ) {
        // Draft and filter text go through their setters, while sort order and the tab flag are
        // written straight to their value holders.
        setDraftText(state.key)

        sortOrder.value = state.mode
        isCommentsTab.value = state.enabled
        setFilterText(state.value)
    }
}
