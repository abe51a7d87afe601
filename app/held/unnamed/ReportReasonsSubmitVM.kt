/*
 * Drives the report-reasons screen. initArgs must run first, because args is lateinit and every
 * submit-state update reads it; it loads the reason list for the screen type and starts collecting
 * the comment text and length limits. initUiEvent takes in user actions, and together the
 * selection and comment text decide whether submit is enabled. Submitting sets Loading, then calls
 * the thread or message path on Dispatchers.Default and records the outcome paired with the screen
 * type.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.sample.ui.base.a

internal class ReportReasonsSubmitVM(
	private val reportReasonsUseCase: ReportReasonsUseCase,
	private val viewActionCallbackUseCase: ViewActionCallbackUseCase,
	private val configRepository: ConfigRepository,
	private val postCommentAppealUseCase: PostCommentAppealUseCase,
	private val getReportReasonsCounterAvailabilityUseCase: ConfigRepositoryHolder,
	private val getReportReasonsCounterMaxLengthUseCase: GetReportReasonsCounterMaxLengthUseCase,
	private val getReportReasonsCounterMinLengthUseCase: GetReportReasonsCounterMinLengthUseCase,
	getBrandColorUseCase: BrandColorResolver,
) : a(), DualSource<ReportReasonsSubmitVM, ReportReasonsSubmitVM> {
	/**
	 * Both DualSource sides are this same instance.
	 */
	override val first: ReportReasonsSubmitVM = this
	override val second: ReportReasonsSubmitVM = this

	private lateinit var args: ReportReasonsArgs

	/**
	 * Holds the copy that is marked checked in the latest list, so indexOfSelectedReason can find
	 * it by equality. It is separate from _selectedReasonFlow.
	 */
	private var selectedReason: ReportReason? = null

	private val _selectionChangedFlow = MutableStateFlow(false)

	val selectionChangedFlow = _selectionChangedFlow.asStateFlow()

	/**
	 * Null until initArgs runs; after that it holds the screen type paired with the current submit
	 * state.
	 */
	private val _submitStateFlow = MutableStateFlow<Pair<ReportReasonsType, SubmitState>?>(
		null,
	)

	val submitStateFlow = _submitStateFlow.asStateFlow()

	private val _reasonItemsFlow = MutableStateFlow<List<ReportReason>>(emptyList())

	val reasonItemsFlow = _reasonItemsFlow.asStateFlow()

	private val _uiEvent =
		MutableSharedFlow<ReportEvent>(
			replay = 0,
			extraBufferCapacity = 1,
		)

	val uiEvent = _uiEvent.asSharedFlow()

	private val _commentText = MutableStateFlow<String?>(null)
	private val commentTextFlow = _commentText.asStateFlow()

	/**
	 * The first value stays null until initArgs supplies the screen type, and the brand colour is
	 * resolved once, at construction.
	 */
	private val _titleState =
		MutableStateFlow(
			Pair(
				first = null,
				second = getBrandColorUseCase.resolveBrandColor(),
			),
		)

	val titleState = _titleState.asStateFlow()

	/**
	 * True while comment input is active, which also shows the character counter; a back press
	 * clears it before doing anything else.
	 */
	private val _backPressedFlag = MutableStateFlow(false)
	val backPressedFlagFlow = _backPressedFlag.asStateFlow()

	private val areCharacterCountersEnabled = MutableStateFlow(true)

	private val _maxCharacters = MutableStateFlow(280)
	val maxCharacters = _maxCharacters.asStateFlow()

	private val _selectedReasonFlow = MutableStateFlow<ReportReason?>(null)

	val selectedReasonFlow = _selectedReasonFlow.asStateFlow()

	private val _minCharacters = MutableStateFlow(10)
	val minCharacters = _minCharacters.asStateFlow()

	/**
	 * areCharacterCountersEnabled stays true here, so once combine emits, visibility follows
	 * _backPressedFlag and replaces the initial true.
	 */
	val isCharacterCounterVisible =
		areCharacterCountersEnabled.combine(_backPressedFlag) { enabled, backPressed ->
			enabled && backPressed
		}.stateIn(
			scope = viewModelScope,
			started = SharingStarted.Eagerly,
			initialValue = true,
		)

	fun initArgs(args: ReportReasonsArgs) {
		this.args = args

		_titleState.value =
			Pair(
				first = args.reportScreenState,
				second = _titleState.value.second,
			)
		// The list loads on Dispatchers.Default, so it can still be empty when the first events
		// arrive. A selection made then matches nothing and leaves selectedReason unchanged.
		viewModelScope.launch(Dispatchers.Default) {
			initReasonsList()
		}

		setSubmitState(SubmitState.SubmitDisabled)

		viewModelScope.launch {
			observeCommentText()
		}
		viewModelScope.launch {
			observeMaxLength()
		}

		viewModelScope.launch {
			observeMinLength()
		}
	}

	private fun setSubmitState(submitState: SubmitState) {
		_submitStateFlow.value = args.reportScreenState to submitState
	}

	fun initUiEvent(uiEvent: ReportEvent) {
		when (uiEvent) {
			is ReportEvent.OnReasonChecked -> {
				// selectReason sets a state from the clicked reason. updateSubmitState then
				// recomputes it from selectedReason and the text, and that second result is the
				// one that remains.
				selectReason(uiEvent.reason)
				updateSubmitState()
				if (selectedReason?.requiredAdditionalInfo == true) {
					_backPressedFlag.value = true
				}
			}

			is ReportEvent.InitSelectedReportReason ->
				selectReason(uiEvent.reason)

			is ReportEvent.OnInputTextChanged -> {
				_commentText.value = uiEvent.text
				updateSubmitState()
			}

			is ReportEvent.OnReportReasonSelected -> {
				_selectedReasonFlow.value = uiEvent.reportReason
			}
			ReportEvent.OnSubmitBtnClicked -> {
				setSubmitState(SubmitState.Loading)
				when (args.reportScreenState) {
					ReportReasonsType.REPORT_FROM_THREAD ->
						viewModelScope.launch(Dispatchers.Default) {
							submitFromThread(args)
						}

					ReportReasonsType.REPORT_FROM_MESSAGE ->
						viewModelScope.launch(Dispatchers.Default) {
							submitFromMessage()
						}
				}
			}

			ReportEvent.OnCancelBtnClicked -> {
				onBackClicked()
			}

			ReportEvent.OnEditTextClick -> {
				_backPressedFlag.value = true
			}

			ReportEvent.OnErrorDialogPositiveButtonClicked -> {
				setSubmitState(SubmitState.TryAgain)
			}

			ReportEvent.OnBackPressed -> {
				// The first back press only leaves text-input mode; a later one goes through
				// onBackClicked.
				if (backPressedFlagFlow.value) {
					_backPressedFlag.value = false
				} else {
					onBackClicked()
				}
			}
		}
	}

	private suspend fun initReasonsList() {
		val reasonsScreenState = args.reportScreenState

		when (reasonsScreenState) {
			ReportReasonsType.REPORT_FROM_THREAD -> {
				_reasonItemsFlow.value =
					reportReasonsUseCase.getDtoReportReason(args.summarySubType)
			}

			ReportReasonsType.REPORT_FROM_MESSAGE -> {
				_reasonItemsFlow.value =
					reportReasonsUseCase.getDtoReportMessageReason()
			}
		}
	}

	private suspend fun observeCommentText() {
		commentTextFlow.collectLatest {
			updateSubmitState()
		}
	}

	private suspend fun observeMaxLength() {
		getReportReasonsCounterMaxLengthUseCase.invoke().collect {
			_maxCharacters.value = it
		}
	}

	private suspend fun observeMinLength() {
		getReportReasonsCounterMinLengthUseCase.invoke().collect {
			_minCharacters.value = it
		}
	}

	/**
	 * Copies every item before changing checked, so the flags are set on new objects and not on
	 * those in the current list value; reasons are matched by reportType.value(). Submit is
	 * disabled only when the clicked reason needs extra info and the text is too short, such as 6
	 * characters against a minimum of 10.
	 */
	private fun selectReason(reason: ReportReason) {
		val updatedList = ArrayList<ReportReason>()
		for (reportReason in _reasonItemsFlow.value) {
			updatedList.add(reportReason.copy())
		}
		updatedList.forEach { reportReason ->
			if (reportReason.reportType.value() == reason.reportType.value()) {
				reportReason.checked = true
				selectedReason = reportReason
			} else {
				reportReason.checked = false
			}
		}

		_reasonItemsFlow.value = updatedList
		_selectionChangedFlow.value = true

		val textLength = _commentText.value?.length ?: 0
		val isReasonRequiresAdditionalInfo = reason.requiredAdditionalInfo

		if (isReasonRequiresAdditionalInfo && textLength < minCharacters.value) {
			setSubmitState(SubmitState.SubmitDisabled)
		} else {
			setSubmitState(SubmitState.SubmitEnabled)
		}
	}

	/**
	 * Returns -1 when no item equals selectedReason.
	 */
	private fun indexOfSelectedReason(): Int =
		_reasonItemsFlow.value.indexOfFirst { it == selectedReason }

	/**
	 * Submit is enabled when the selected reason explicitly needs no extra info or when the text
	 * reaches the minimum. With no selection the text alone decides: with a minimum of 10, a
	 * 12-character comment enables submit and a 5-character one does not.
	 */
	private fun updateSubmitState() {
		val commentText = _commentText.value.orEmpty()
		if (selectedReason?.requiredAdditionalInfo == false || commentText.length >= minCharacters.value) {
			setSubmitState(SubmitState.SubmitEnabled)
		} else {
			setSubmitState(SubmitState.SubmitDisabled)
		}
	}

	/**
	 * The comment text goes in the commentId field. onBackClicked calls this with CANCEL when a
	 * comment has been typed.
	 */
	fun submitReport(popUpViewState: PopupViewState) {
		val action =
			ReportReasonsPopupFragmentArgs(
				postId = args.postId,
				conversationOptions = args.conversationOptions,
				popupResult = popUpViewState,
				reportSubType = args.reportScreenState,
				commentId = _commentText.value,
				isThread = args.isThread,
			)
		v0(ReportReasonPopup(action))
	}

	private suspend fun submitFromMessage() {
		val selectedReasonIndex =
			indexOfSelectedReason()

		// With no selection the index is -1, so the lookup throws inside runCatching and the
		// result is OnError. Text over the limit is cut, so 300 characters become the first 280
		// with the default limit.
		runCatching {
			val reasonItems = _reasonItemsFlow.value
			val selectedReportReason = reasonItems[selectedReasonIndex]
			val maxCharacterAmount = maxCharacters.value
			postCommentAppealUseCase(
				commentId = args.postId,
				selectedReason = selectedReportReason.representedEnumValue,
				text = _commentText.value?.take(maxCharacterAmount),
			)
		}.fold(
			onSuccess = {
				_submitStateFlow.value = ReportReasonsType.REPORT_FROM_MESSAGE to SubmitState.SubmitSucceeded
			},
			onFailure = {
				_submitStateFlow.value = ReportReasonsType.REPORT_FROM_MESSAGE to SubmitState.OnError
			},
		)
	}

	private suspend fun submitFromThread(args: ReportReasonsArgs) {
		val selectedReasonIndex = indexOfSelectedReason()
		// Unlike the message path, this one sends no comment text and passes the index as is,
		// which is -1 when nothing is selected.
		val params = ReportReasonsUseCase.Params(
			id = args.postId,
			selectedReposeIndex = selectedReasonIndex,
			repost = false,
			privateMessage = "",
		)
		reportReasonsUseCase(params).fold(
			onSuccess = {
				_submitStateFlow.value = ReportReasonsType.REPORT_FROM_THREAD to SubmitState.SubmitSucceeded
			},
			onFailure = {
				setSubmitState(SubmitState.OnError)
			},
		)
	}

	private fun onBackClicked() {
		// A typed comment takes priority over leaving input mode, which takes priority over
		// navigation. In independent mode the back press is reported through the callback use case
		// rather than through u0.
		if (commentTextFlow.value.orEmpty().isNotEmpty()) {
			submitReport(PopupViewState.CANCEL)
		} else if (_backPressedFlag.value) {
			_backPressedFlag.value = false
		} else {
			if (args.conversationOptions.viewableMode.isIndependent) {
				viewActionCallbackUseCase(
					ActionCallback.BackPressed,
					ActionCallbackType.REPORT_REASONS,
				)
			} else {
				if (args.isThread) {
					u0(CommentThreadFragment::class.java)
				} else {
					u0(ConversationFragment::class.java)
				}
			}
		}
	}

	fun getCommunityGuidelinesUrl(): String? =
		when (val config = configRepository.getCachedConfig()) {
			is LandaZoResponse.Success -> {
				config.data.conversationConfig?.communityGuidelinesTitle?.html?.let { html ->
					val regex = Regex("<a\\s+href=\"(.*?)\"")
					regex.find(html)?.groupValues?.getOrNull(1)
				}
			}

			is LandaZoResponse.Error -> {
				null
			}
		}

	/**
	 * False when the config is an error or the flag is missing.
	 */
	fun isCommunityGuidelinesEnabled(): Boolean =
		when (val config = configRepository.getCachedConfig()) {
			is LandaZoResponse.Success ->
				config.data.conversationConfig?.communityGuidelinesEnabled ?: false
			is LandaZoResponse.Error -> false
		}
}
