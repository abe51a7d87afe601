package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * CommentClarityFragment's view model: the status of the reader's comment (pending or rejected,
 * from the screen's arguments), the appeal state shown under a rejection, and the screen's events.
 * The fragment's inputs (getAppealViewModel), outputs (viewModelAlias) and event sink (events) are
 * this one object. The appeal state is LoadAppealStatusCoroutine's: it reads the
 * members below (the spot's config, the reader's login state, the stored comment, and the gateway's
 * eligibility and appeal options through AppealApi).
 */
class CommentClarityViewModel internal constructor(
    private val communityGuidelinesUrl: () -> String?,
    private val appealRepository: AppealRepository,
    private val getConfigUseCase: GetConfigUseCase,
    val authorizationRepository: AuthorizationRepository,
    internal val getCommentLocallyUseCase: GetCommentLocallyInteractor,
) : BaseViewModel() {
    private lateinit var args: CommentClarityFragment.Arguments

    private val commentStatus = MutableStateFlow(CommentStatus.UNKNOWN)
    val commentStatusState: StateFlow<CommentStatus> = commentStatus
    private val appeal = MutableStateFlow(AppealState.None)
    val appealState: StateFlow<AppealState> = appeal

    /** The appeal options, as the report-reasons screen lists them; set once they are loaded. */
    var appealReasons: List<ReportReason> = emptyList()

    fun getAppealViewModel() = this
    val viewModelAlias get() = this
    val events get() = this
    fun getActionHandler() = this

    fun initialize(args: CommentClarityFragment.Arguments) {
        this.args = args
        commentStatus.value = args.commentStatus
        viewModelScope.launch { LoadAppealStatusCoroutine(this@CommentClarityViewModel, args.commentId, args.postId)() }
    }

    fun setAppealState(state: AppealState) {
        appeal.value = state
    }

    /** As CommentAppealViewModel.checkAppealEnabled: only the config's explicit flag turns appeals on. */
    suspend fun checkAppealEnabled(): Boolean {
        val spotId = LandaZoSdk2.getInstance().sharedPreferencesProvider.getSpotId()
        val config = (getConfigUseCase.getConfig(GetConfigUseCase.SpotPostIds(spotId, args.postId)) as? LandaZoResponse.Success)?.data
        return config?.conversationConfig?.isAppealEnabled == true
    }

    /** The appeal options the gateway serves, none where it answers that the comment can't be appealed. */
    fun loadAppealData(): Flow<Resource<List<ReportReason>>> = flow {
        emit(runCatching {
            val eligibility = appealRepository.remoteDataSource.appealService.getEligibleToAppeal(args.postId, args.commentId)
            val options = GetAppealOptionsContinuation(appealRepository, args.postId)()
            check(eligibility.isSuccessful && options.isSuccessful)
            val reasons = options.body().orEmpty().map { ReportReason(it.appealType, it.requiredAdditionalInfo, false) }
            Resource.Success(if (eligibility.body()?.canAppeal == true) reasons else emptyList())
        }.getOrElse { Resource.Failure(exception = it) })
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
            // The appeal link shows only in the Available state: the appeal reasons on the report-reasons screen.
            AppealEvent.AppealTextClickedEvent -> navigateToDirection(
                CommentNavDestination.ReportReasonSubmit(
                    ReportReasonsArgs(
                        args.postId, args.conversationOptions, ReportReasonsType.COMMENT_APPEAL, args.commentId, null, false,
                        reportReasons = appealReasons,
                    )
                )
            )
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

/** The appeal area under a rejected comment: hidden (None), loading, the appeal link, already appealed, or a connection error. */
enum class AppealState(@StringRes val messageRes: Int?, val icon: AppealIcon?) {
    None(null, null),
    Loading(null, null),
    Available(R.string.landazo_core_appeal_status_available, null),
    AlreadyAppealed(R.string.landazo_core_appeal_status_already_appealed, null),
    InternetError(R.string.landazo_core_appeal_status_internet_error, null),
}
