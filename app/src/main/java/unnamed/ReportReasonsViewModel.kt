/*
 * Holds the report submit screen's state. initArgs fills the reasons from the arguments or the
 * configuration, and the fragment feeds taps and text through inputs, from which flows derive the
 * submit, cancel, visibility and counter state. onSubmitClicked sends an appeal or a report with
 * the trimmed text and opens the thank-you popup on success. Cancel, back and close open the
 * cancel popup when text is typed, else emit closeEvent. initArgs must run first, since those
 * paths read args.
 */
package unnamed

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import landaZo.core.R
import landaZo.core.data.remote.model.requests.ActionCommentRequest
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * The report-reasons submit screen: the reasons to choose from, the optional text, and the report
 * sent through ReportReasonsUseCase (CommentRepository's report).
 */
internal class ReportReasonsViewModel(
    private val reportReasonsUseCase: ReportReasonsUseCase =
        ReportReasonsUseCase(CoreComponentHolder.getComponent().commentRepositoryHolder.commentRepository),
) : BaseViewModel() {

    val inputs: ReportReasonsViewModel get() = this
    val outputs: ReportReasonsViewModel get() = this

    private lateinit var args: ReportReasonsArgs
    private val context = CoreComponentHolder.getComponent().context

    val inputText = MutableStateFlow("")
    val reasons = MutableStateFlow<List<ReportReason>>(emptyList())
    val isLoading = MutableStateFlow(false)
    /**
     * A buffer of one lets close()'s tryEmit succeed while a collector is busy; with no collector
     * at that moment the event is dropped, as there is no replay.
     */
    val closeEvent: SharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Started eagerly so selected.value follows the list even with no collector; onSubmitClicked
     * reads it.
     */
    private val selected: StateFlow<ReportReason?> =
        reasons.map { list -> list.firstOrNull { it.isChecked } }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** A reason is chosen, and a reason that asks for more information has at least the minimum text. */
    val isSubmitEnabled: StateFlow<Boolean> =
        combine(selected, inputText, isLoading) { reason, text, loading ->
            reason != null && !loading && text.length <= MAX_LENGTH &&
                (!reason.requiredAdditionalInfo || text.trim().length >= minLength())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isCancelEnabled = isLoading.map { !it }
    val isInputVisible = selected.map { it != null }
    /**
     * Worked example: 280 characters show grey and 281 show red, and isSubmitEnabled turns false
     * at that same length.
     */
    val inputLengthColor = inputText.map { if (it.length > MAX_LENGTH) Color.RED else Color.GRAY }
    val inputBackground = inputText.map { android.R.drawable.editbox_background_normal }
    val inputHint = selected.map { context.getString(R.string.landazo_core_report_reasons_additinal_information_hint) }

    private var config: Config? = null

    /** The link in the configured community-guidelines title. */
    fun learnMoreUrl(): String? = config?.conversationConfig?.communityGuidelinesTitle?.html?.extractHref()

    /** The text a reason asking for more information needs: the config's length (at least 1), else 10. */
    private fun minLength(): Int = config?.shared?.reportReasonsMinimumAdditionalTextLength?.coerceAtLeast(1) ?: MIN_LENGTH

    fun isLearnMoreEnabled(): Boolean = config?.conversationConfig?.communityGuidelinesEnabled == true

    /** The reasons are the args' own, else the spot configuration's report-reasons options (the SDK's loaded one, else the spot's config from ConfigRepository). */
    fun initArgs(args: ReportReasonsArgs) {
        this.args = args
        // A second call, such as after the view is recreated, keeps the loaded list and its check;
        // only args is replaced.
        if (reasons.value.isNotEmpty()) return
        config = CoreComponentHolder.getComponent().config
        // Reasons passed in the arguments win and no loading starts; config was still read above
        // for the link and the minimum length.
        args.reportReasons?.let { reasons.value = it; return }
        viewModelScope.launch {
            // Config is fetched only when the component has none; on an error it stays null, so
            // minLength() falls back to 10 and the list below comes out empty.
            if (config == null) {
                val spotId = LandaZoSdk2.getInstance().sharedPreferencesProvider.getSpotId()
                when (val loaded = CoreComponentHolder.getComponent().configRepository().getConfig(spotId, SharedPreferencesManager.getInstance(context).userId)) {
                    is LandaZoResponse.Success -> config = loaded.data
                    is LandaZoResponse.Error -> Logger.error("Config failed", loaded.error)
                }
            }
            // Every reason starts unchecked, so submit stays off until one is chosen.
            reasons.value = config?.shared?.reportReasonsOptions?.reasons.orEmpty()
                .map { ReportReason(it.reportType, it.requiredAdditionalInfo, false) }
        }
    }

    fun onReasonChecked(reason: ReportReason) {
        // Single choice: the tapped type is checked and all others are cleared, so tapping B while
        // A is checked leaves only B checked.
        reasons.value = reasons.value.map { it.copy(isChecked = it.reportType == reason.reportType) }
    }

    fun onInputTextChanged(text: String) {
        inputText.value = text
    }

    fun onInputTouched() = Unit

    fun onSubmitClicked() {
        val reason = selected.value ?: return
        // Set before the launch, so the submit and cancel states turn off until the result
        // arrives.
        isLoading.value = true
        viewModelScope.launch {
            val text = inputText.value.trim()
            // An appeal (from the clarity screen) goes to the gateway's appeals, not as a report.
            if (args.reportScreenState == ReportReasonsType.COMMENT_APPEAL) {
                // Any thrown exception counts as not appealed, the same as an unsuccessful
                // response.
                val appealed = runCatching {
                    CoreComponentHolder.getComponent().appealRepository
                        .postCommentAppeal(args.postId, args.messageId, reason.reportType.value(), text).isSuccessful
                }.getOrDefault(false)
                isLoading.value = false
                // The stored comment is appealed now: its row and its clarity screen read hasAppealed.
                if (appealed) CoreComponentHolder.getComponent().commentRepositoryHolder.commentRepository.getCommentById(args.messageId)?.hasAppealed = true
                // On failure the screen stays with loading cleared, so the user can submit again.
                if (appealed) openPopup(PopupViewState.THANK_YOU)
                return@launch
            }
            // parentId is empty for a comment without a parent; only a non-null result counts as
            // sent and opens the thank-you popup, otherwise the screen stays as it was.
            val sent = reportReasonsUseCase.execute(
                ReportReasonsUseCase.ReportInput(
                    args.postId,
                    args.messageId,
                    args.parentId.orEmpty(),
                    ActionCommentRequest.ReportMetadata(text),
                    ActionCommentRequest.Reasons(main = reason.reportType.value()),
                    args.isThread,
                )
            )
            isLoading.value = false
            if (sent != null) openPopup(PopupViewState.THANK_YOU)
        }
    }

    /** Cancel, back and close: with text typed the cancel popup asks first, else the screen closes. */
    fun onCancelClicked() {
        // Worked example: a single typed space already counts as text and brings up the CANCEL
        // popup, while an empty field emits closeEvent.
        if (inputText.value.isNotEmpty()) openPopup(PopupViewState.CANCEL) else close()
    }

    fun onBackClicked() = onCancelClicked()

    fun onBackPressed() = onCancelClicked()

    fun onCloseClicked() = onCancelClicked()

    private fun close() {
        (closeEvent as MutableSharedFlow<Unit>).tryEmit(Unit)
    }

    private fun openPopup(state: PopupViewState) {
        // The popup gets the typed text and isThread, which it uses to return to the thread or to
        // the conversation.
        navigateToDirection(
            CommentNavDestination.ReportReasonPopup(
                ReportReasonsPopupFragment.Arguments(
                    postId = args.postId,
                    conversationOptions = args.conversationOptions,
                    popupView = state,
                    reportScreenState = args.reportScreenState,
                    textInput = inputText.value,
                    isThread = args.isThread,
                )
            )
        )
    }

    private companion object {
        /**
         * Minimum trimmed length for reasons that need more text when the config gives none.
         */
        const val MIN_LENGTH = 10
        /**
         * Longest allowed text; anything longer disables submit and turns the counter red.
         */
        const val MAX_LENGTH = 280
    }
}
