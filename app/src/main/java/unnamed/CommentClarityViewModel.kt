package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import landaZo.core.R
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * CommentClarityFragment's view model: the status of the reader's comment (pending or rejected,
 * from the screen's arguments), the appeal state shown under a rejection, and the screen's events.
 * The fragment's inputs (getAppealViewModel), outputs (viewModelAlias) and event sink (events) are
 * this one object. Nothing in the build checks appeal eligibility yet (CommentAppealViewModel, which
 * does, stays held), so the appeal state stays None.
 */
class CommentClarityViewModel(private val communityGuidelinesUrl: () -> String?) : BaseViewModel() {
    private lateinit var args: CommentClarityFragment.Arguments

    private val commentStatus = MutableStateFlow(CommentStatus.UNKNOWN)
    val commentStatusState: StateFlow<CommentStatus> = commentStatus
    val appealState: StateFlow<AppealState> = MutableStateFlow(AppealState.None)

    fun getAppealViewModel() = this
    val viewModelAlias get() = this
    val events get() = this
    fun getActionHandler() = this

    fun initialize(args: CommentClarityFragment.Arguments) {
        this.args = args
        commentStatus.value = args.commentStatus
    }

    fun post(event: AppealEvent) = send(event)

    fun handleAction(event: AppealEvent) = send(event)

    fun send(event: AppealEvent) {
        when (event) {
            AppealEvent.CloseButtonClickedEvent -> navigateBack()
            // The guidelines page is the one the spot's config links; without a link the tap does nothing.
            AppealEvent.CommunityGuidelinesClickedEvent -> communityGuidelinesUrl()?.takeIf { it.isNotEmpty() }?.let {
                navigateToDirection(
                    CommentNavDestination.CommunityGuidelines(
                        CommunityGuidelinesFragment.Arguments(args.postId, args.conversationOptions, it)
                    )
                )
            }
            // The appeal link shows only in the Available state, which nothing sets yet.
            AppealEvent.AppealTextClickedEvent -> Unit
        }
    }
}

/** What the comment-clarity screen reports: its close buttons, its guidelines link and its appeal link. */
sealed class AppealEvent {
    data object CloseButtonClickedEvent : AppealEvent()
    data object CommunityGuidelinesClickedEvent : AppealEvent()
    data object AppealTextClickedEvent : AppealEvent()
}

/** An icon of the appeal message and its gravity beside the text. */
class AppealIcon(@DrawableRes val iconRes: Int?, val gravity: Int?)

/** The appeal area under a rejected comment: hidden (None), loading, the appeal link, or a connection error. */
enum class AppealState(@StringRes val messageRes: Int?, val icon: AppealIcon?) {
    None(null, null),
    Loading(null, null),
    Available(R.string.landazo_core_appeal_status_available, null),
    InternetError(R.string.landazo_core_appeal_status_internet_error, null),
}
