/*
 * Drives the comment creation screen on top of the shared comment view model. It derives a view
 * state from the config stream and sends typing events on a repeating coroutine from resume until
 * pause or detach. It routes UI events to login, posting, closing or profile actions, choosing a
 * host callback in independent viewable mode and in-SDK handling otherwise. applyArgs should run
 * before events are handled, since conversationOptions and the reply info drive those branches.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.lifecycle.MediatorLiveData

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import landaZo.common.options.ConversationOptions
import landaZo.core.ActivityHandler
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.exceptions.NoInternetConnectionIOException
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.ConversationConfig
import landaZo.core.domain.model.config.Init
import landaZo.core.domain.model.config.MobileSdk

internal class CommentCreationViewModel(
    private val typingCommentUseCase: TypingCommentSender,
    private val customizeViewUseCase: ScreenTracker,
    private val viewActionCallbackUseCase: ViewActionCallbackUseCase,
    private val accessoryViewManager: LifecycleCallbacks,
    errorEventUseCase: SendErrorEventUseCase,
    commentRepository: CommentRepository,
    createCommentUseCase: CreateCommentUseCase,
    startLoginUIFlowUseCase: StartLoginUIFlowUseCase,
    cloudinarySignUseCase: CommentViewModel,
    getConnectedNetworksUseCase: ConnectionFilter,
    getUserMentionsUseCase: GetUserMentionsUseCase,
    permissionsProvider: ActivityHandler,
    getGiphyProviderUseCase: GetConfigDependencies,
    resourceProvider: ResourceProvider,
    authorizationRepository: AuthorizationRepository,
    sharedPreferencesProvider: SharedPreferencesProvider,
    dispatchers: AppDispatchers,
    getConfigUseCase: GetConfigUseCase
) : CommentViewModel2(
    createCommentUseCase,
    resourceProvider,
    startLoginUIFlowUseCase,
    typingCommentUseCase,
    errorEventUseCase,
    customizeViewUseCase,
    cloudinarySignUseCase,
    getConnectedNetworksUseCase,
    viewActionCallbackUseCase,
    getUserMentionsUseCase,
    permissionsProvider,
    commentRepository,
    getGiphyProviderUseCase,
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase
), CommentCreationViewModelContract {

    private val selfReference = this
    private val selfAlias = this
    /**
     * Holds the repeating typing loop; cancelling it is the only way that loop stops, because it
     * runs in its own scope.
     */
    private var typingJob: Job? = null
    /**
     * Starts as the default options, so event branches read default viewable mode until applyArgs
     * replaces them.
     */
    private var conversationOptions: ConversationOptions = ConversationOptions.default()
    /**
     * Each config emission rebuilds the whole view state and also updates the registration flags
     * used by updateSendButtonState and the post click.
     */
    val viewStateLiveData: MediatorLiveData<ViewState> = MediatorLiveData<ViewState>().also { liveData ->
        liveData.addSource(configLiveData, FunctionObserverAdapter { config: Config ->
            val conversationConfig: ConversationConfig? = config.conversationConfig
            // A missing conversation config leaves the online dot enabled.
            val disableOnlineDotIndicator =
                conversationConfig?.disableOnlineDotIndicator ?: false
            val initConfig: Init? = config.init
            // Without an init section the previous SSO and forced-registration values are kept.
            if (initConfig != null) {
                ssoEnabled = initConfig.ssoEnabled
                policyForceRegister = initConfig.policyForceRegister
            }
            val mobileSdk: MobileSdk? = config.mobileSdk
            // -1 marks the counter as off; for example, a counter that is shown with a
            // 500-character limit yields 500, while a hidden counter yields -1 whatever its limit.
            val characterCountLimit =
                if (mobileSdk != null && mobileSdk.shouldShowCommentCounter)
                    mobileSdk.commentCounterCharactersLimit
                else -1

            liveData.value = ViewState(
                disableOnlineDotIndicator,
                characterCountLimit
            )
        })
    }

    override fun getSelfReference() = selfReference
    override fun getSelfAlias() = selfAlias

    /**
     * Failures are caught here so one failed send does not end the repeating loop.
     */
    private suspend fun sendTypingEventSuspend() {
        try {
            // A top-level comment has no reply info and sends an empty parent id.
            val parentId = replyCommentInfo?.parentId.orEmpty()
            typingCommentUseCase.sendTypingComment(postId, parentId)
        } catch (ex: CancellationException) {
            Logger.debug("Typing event canceled")
        } catch (ex: Exception) {
            // Being offline is expected, so it is not logged.
            if (ex !is NoInternetConnectionIOException) Logger.error("Typing event failed", ex)
        }
    }

    override fun onDetachView() {
        super.onDetachView()
        typingJob?.cancel()
    }

    /**
     * Clearing the flag lets the next resume start a new loop.
     */
    override fun cancelTypingJob() {
        isPendingLogin = false
        typingJob?.cancel()
    }

    /**
     * Sets the post id first, then mode, reply info, options and edit info.
     */
    fun applyArgs(args: CommentCreationArguments) {
        setPostId(args.postId)
        actionType.value = args.userAction
        replyCommentInfo = args.replyCommentInfo
        conversationOptions = args.conversationOptions
        setEditInfo(args.editCommentInfo)
    }

    fun handleUiEvent(uiEvent: CommentCreationEvent) {
        when (uiEvent) {
            is CommentCreationEvent.Lifecycle -> {
                when (uiEvent.event) {
                    LifecycleEvent.OnResume -> {
                        // The flag stops a second resume from launching a duplicate loop while one
                        // is running.
                        if (!isPendingLogin) {
                            isPendingLogin = true
                            // Example: a missing interval becomes 0 and is raised to 3, giving a
                            // 3000 ms pause; an interval of 10 gives 10000 ms.
                            val duration = getRefreshTokenIntervalUseCase.value
                            val initialDelay = if (duration != null) duration else {
                                0L
                            }
                            // The interval is in seconds and never shorter than three
                            val fixedDelay = kotlin.math.max(
                                3L,
                                initialDelay
                            )
                            typingJob = (CoroutineScope(DispatcherHolder.dispatcher)).launch {
                                // The first typing event is sent at once and the pause comes after
                                // each send.
                                do {
                                    sendTypingEventSuspend()
                                    delay(fixedDelay * 1000L)
                                } while (true)
                            }
                        }
                    }

                    LifecycleEvent.OnPause -> cancelTypingJob()
                    LifecycleEvent.OnDestroyView -> accessoryViewManager.onDestroy()
                    else -> {
                    }
                }
            }

            // Returns to plain add-comment mode by dropping both reply and edit context.
            CommentCreationEvent.OnCommentInfoCloseClicked -> {
                actionType.value = UserActionEventType.ADD_COMMENT
                replyCommentInfo = null
                editCommentInfo = null
            }

            is CommentCreationEvent.CustomizeView ->
                customizeViewUseCase.trackView(
                    uiEvent.view,
                    uiEvent.type
                )

            CommentCreationEvent.OnAddMentionFailed -> clearContent()
            is CommentCreationEvent.AfterTextChanged -> onCommentTextChanged(
                uiEvent.inputText,
                uiEvent.selectionEnd
            )

            // Does nothing when there is no signed-in user id or when the screen is not in
            // independent mode.
            CommentCreationEvent.OnProfileClicked -> currentUser.value?.id?.takeIf { conversationOptions.viewableMode.isIndependent }
                ?.let { userId ->
                    viewActionCallbackUseCase.invoke(
                        ViewActionType.OpenUserProfile(userId),
                        ViewSourceType.CREATE_COMMENT
                    )
                }

            is CommentCreationEvent.OnPostClicked -> {
                // An unregistered user under forced registration is sent to login instead of
                // posting, and the login click is tracked on both routes.
                if (!isUserRegistered && policyForceRegister) {
                    if (conversationOptions.viewableMode.isIndependent) {
                        // The loading flag is set before handing off, since the host callback
                        // performs the login.
                        loading.value = true
                        viewActionCallbackUseCase.invoke(
                            ViewActionType.OpenLogin,
                            ViewSourceType.CREATE_COMMENT
                        )
                    } else {
                        onLoginClicked(uiEvent.activityContext, uiEvent.themeParams)
                    }
                    trackLoginClick()
                } else {
                    postMessage(
                        uiEvent.activityContext.packageName,
                        uiEvent.isThread
                    )
                }
            }

            CommentCreationEvent.OnCloseAction -> {
                if (conversationOptions.viewableMode.isIndependent) {
                    viewActionCallbackUseCase.invoke(
                        ViewActionType.CloseScreen,
                        ViewSourceType.CREATE_COMMENT
                    )
                } else {
                    closeScreen()
                }
            }

            is CommentCreationEvent.OnMentionClicked -> {
                onPlainTextChanged(uiEvent.inputText)
                clearContent()
            }

            is CommentCreationEvent.OnTextSpanChanged -> onPlainTextChanged(uiEvent.inputText)
        }
    }

    fun setupAccessoryView(
        layoutInflater: LayoutInflater, parent: LinearLayout,
        callback: ToolbarCallback
    ) {
        // The listener is set before the view is shown so that callbacks from showing reach it.
        accessoryViewManager.setListener(callback)
        accessoryViewManager.onShow()
    }

    fun updateSendButtonState(inputText: String) {
        val isEmailValid = inputText.trim().isEmailValid()
        // Reduces to: enabled for an unregistered user under forced registration, or whenever the
        // trimmed text passes isEmailValid. For example, a registered user with failing text gets
        // false, while an unregistered, forced user gets true even with empty text.
        val shouldEnableSendButton = (!isUserRegistered &&
                policyForceRegister) ||
                (
                isUserRegistered &&
                        isEmailValid) ||
                (
                !isUserRegistered &&
                        !policyForceRegister &&
                        isEmailValid)

        postEnabled.value = shouldEnableSendButton
    }
}
