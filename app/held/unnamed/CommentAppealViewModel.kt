/*
 * Backs a comment appeal screen. initialize copies the fragment arguments into lateinit fields,
 * publishes the comment status, and starts two IO coroutines. One resets the appeal state to None
 * when the conversation config does not enable appeals. The other combines the eligibility and
 * reason flows and caches the reasons. UI events then read those cached fields to build navigation
 * arguments, so initialize must run before checkAppealEnabled, loadAppealData or handleUiEvent
 * read postId, commentId or conversationOptions.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.model.config.Config
import landaZo.core.sample.ui.base.BaseViewModel

internal class CommentAppealViewModel(
    private val authorizationRepository: AuthorizationRepository, 
    private val getConfigUseCase: GetConfigUseCase,
    private val isEligibleToAppealUseCase: AppealUseCase,
    private val getCommentLocallyUseCase: GetCommentLocallyUseCase,
    private val getAppealOptionsUseCase: AppealViewModel,
    private val sharedPreferencesProvider: UserSession,

    ) : BaseViewModel(), ViewModelProvider {

    /**
     * Stays UNKNOWN until initialize copies in the status from the arguments.
     */
    private val _commentStatusFlow = MutableStateFlow(CommentStatus.UNKNOWN)
    val commentStatusFlow: StateFlow<CommentStatus> = _commentStatusFlow.asStateFlow()

    private val _appealStateFlow = MutableStateFlow<ViewState>(ViewState.None)
    val appealStateFlow: StateFlow<ViewState> = _appealStateFlow.asStateFlow()

    override val self: CommentAppealViewModel
        get() = this

    override val selfAlias: CommentAppealViewModel
        get() = this

    /**
     * These lateinit fields throw if they are read before assignment. initialize sets the first
     * four, and the collector it launches sets appealReasons.
     */
    lateinit var commentStatus: CommentStatus
    lateinit var conversationOptions: ConversationOptions
    lateinit var commentId: String
    lateinit var postId: String
    lateinit var communityGuidelinesUrl: String
    lateinit var appealReasons: List<ReportReason>

    /**
     * A non-Success response, a missing config or a missing conversation config all count as
     * disabled, so this returns true only when isAppealEnabled is explicitly true.
     */
    suspend fun checkAppealEnabled(): Boolean {
        val configSource = GetConfigUseCase.SpotPostIds(
            spotId = sharedPreferencesProvider.getCustomerId(),
            postId = postId,
        )
        val config: Config? =
            when (val result = getConfigUseCase.getConfig(configSource)) {
                is LandaZoResponse.Success -> result.data
                else -> null
            }

        val conversationConfig = config?.conversationConfig
        return conversationConfig != null && conversationConfig.isAppealEnabled
    }

    suspend fun loadAppealData(): Flow<CombinedAppealState> {
        val appealRequest = AppealUseCase.AppealParams(postId = postId, commentId = commentId)
        val getAppealReasonsParams = AppealViewModel.InParams(
            postId = postId
        )
        // combine emits only after both flows have emitted once. After that it emits again
        // whenever either flow emits, pairing the latest eligibility with the latest reasons.
        return isEligibleToAppealUseCase.observeAppeal(appealRequest)
            .combine(getAppealOptionsUseCase.observeAppeal(getAppealReasonsParams)) { isEligible, reasons ->
                CombinedAppealState(isEligible, reasons)
            }
    }

    fun setAppealState(newState: ViewState) {
        _appealStateFlow.value = newState
    }

    fun handleUiEvent(uiEvent: AppealEvent) {
        when (uiEvent) {
            AppealEvent.CloseButtonClickedEvent -> navigateBack()
            AppealEvent.CommunityGuidelinesClickedEvent -> {
                // An empty URL makes the click do nothing, instead of opening a guidelines page
                // with no address.
                if (communityGuidelinesUrl.isNotEmpty()) {
                    val args = CommunityGuidelinesFragment.GuidelinesArguments(
                        postId = postId,
                        conversationOptions = conversationOptions,
                        guidelinesUrl = communityGuidelinesUrl,
                    )
                    navigateToDirection(CommentNavDestination.CommunityGuidelines(args))
                }
            }
            AppealEvent.AppealTextClickedEvent -> {
                // The two positional arguments fill the slots between id and reportReasons.
                // appealReasons must already hold a value from the loadAppealData collector, or
                // this read throws.
                val args = ReportReasonsArgs(
                    postId = postId,
                    conversationOptions = conversationOptions,
                    type = ReportReasonsType.COMMENT_APPEAL,
                    id = commentId,
                    null,
                    false,
                    reportReasons = appealReasons,
                )
                navigateToDirection(CommentNavDestination.ReportReasonSubmit(args))
            }
            AppealEvent.AppealProcessFinishEvent -> {
                navigateBack()
            }
        }
    }

    fun initialize(args: CommentClarityFragment.Arguments) {
        commentStatus = args.commentStatus
        conversationOptions = args.conversationOptions
        commentId = args.commentId
        postId = args.postId
        _commentStatusFlow.value = commentStatus
        viewModelScope.launch(Dispatchers.IO) {
            // Only the disabled case writes a state. When appeals are enabled, appealStateFlow
            // keeps whatever it already held.
            if (!checkAppealEnabled()) {
                setAppealState(ViewState.None)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // collect suspends for as long as the combined flow keeps emitting, so appealReasons
            // is overwritten with each new pair until the flow ends or viewModelScope is
            // cancelled.
            loadAppealData().collect { combined ->
                appealReasons = combined.reasons
            }
        }
    }
}
