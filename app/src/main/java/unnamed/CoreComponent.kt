package unnamed

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import javax.inject.Provider
import landaZo.core.presentation.flow.zoom.FullScreenImageActivity
import landaZo.core.sample.ui.base.BaseFragment

/** What the SDK's screens are injected from (BaseFragment.onAttach): CoreComponentImpl is the one graph. */
interface CoreComponent {
    fun inject(fragment: BaseFragment<*, *>)
    /** The conversation screen also takes its ads controller. */
    fun inject(fragment: ConversationFragment) {
        inject(fragment as BaseFragment<*, *>)
        fragment.advertisementManager = AdsController2()
    }
}

/**
 * The comments SDK's dependency graph, built by LandaZoSdk2.initDependencies from its modules (the
 * application context is the app-context module's).
 */
class CoreComponentImpl(
    val coreModule: ContextDelegate,
    val lightBarsIconsEnablerModule: LightBarsIconsEnablerModule,
    val composeModule: ComposeRunner,
    val appContextModule: AppContextHolder,
    val appCoroutineScopeModule: PlaceholderState,
    val createPostModule: PackingUtils,
    val shortSummariesModule: ProviderModule,
    val spotIdModule: StateFactory3,
) : CoreComponent {
    val context: Context = appContextModule.context.applicationContext ?: appContextModule.context

    /** The SDK's manager (its settings), the process's one. */
    val sdkManager = SdkManager.get()

    /** The SDK's stored user preferences (the user id SDKInitializer creates). */
    val userPrefs: landaZo.core.android.preferences.SharedPreferencesManager
        get() = landaZo.core.android.preferences.SharedPreferencesManager.getInstance(context)

    val coreDependencies: CoreDependencies? = CoreDependencies(Provider { sdkManager })

    fun inject(activity: FullScreenImageActivity) {
        activity.owManager = sdkManager
    }

    /** The conversation and thread reads (ConversationApi on the comments gateway), one per graph. */
    private val conversationRepositoryInstance: ConversationRepository by lazy { ConversationRepository(conversationApi) }
    val conversationRepository: Provider<ConversationRepository> = Provider { conversationRepositoryInstance }

    /** The comment actions (CommentApi2 on the comments gateway) over the cache of the conversation and thread read, one per graph. */
    internal val commentRepositoryHolder by lazy {
        CommentRepositoryHolder(
            CommentRepository(CommentRemoteDataSource(commentsGatewayApi(CommentApi2::class.java)), CommentLocalDataSource(), CommentLocalDataSource(), userPrefs)
        )
    }

    /** The appeals of the reader's moderated comments (AppealApi on the comments gateway), one per graph. */
    val appealRepository by lazy { AppealRepository(AppealHolder(commentsGatewayApi(AppealApi::class.java))) }

    /** The reader's login status (LOGGEDIN after a sign-in that leaves a registered reader), one per graph. */
    val logoutEventHolder = LogoutEventHolder()

    /** The reader's session on the comments gateway: token refresh, the host's SSO; posts the login status. */
    internal val authorizationRepository by lazy {
        AuthorizationRepository(AuthorizationRemoteDataSource(commentsGatewayApi(AuthorizationService::class.java)), logoutEventHolder)
    }

    /** The spot's config: fetched from the comments gateway, kept in the SDK preferences. */
    private val configRepositoryInstance: ConfigRepository by lazy {
        ConfigRepository(
            ConfigProvider(SharedPreferencesProviderFactory.create(coreModule)),
            ConfigRemoteDataSource(commentsGatewayApi(AuthorizationService::class.java)),
            SessionTimeoutConfig(),
        )
    }
    internal fun configRepository(): ConfigRepository = configRepositoryInstance

    /** The reader as the comments gateway has it, kept in memory. */
    internal val userRepository by lazy {
        UserRepository(
            UserRemoteDataSource(commentsGatewayApi(UserService::class.java), AuthorizationRemoteDataSource(commentsGatewayApi(AuthorizationService::class.java))),
            SharedUserStore(SharedPreferencesProviderFactory.create(coreModule)),
        )
    }

    private val abTestGroupRepository by lazy {
        AbTestGroupRepository(AbTestGroupsRepository(commentsGatewayApi(AbTestService::class.java)), AbTestLocalDataSource())
    }

    /** The spot's config with the steps that follow it (ads, A/B groups, crash tags, the reader's login status). */
    val getConfigUseCase: GetConfigUseCase by lazy {
        GetConfigUseCase(
            authorizationRepository,
            configRepositoryInstance,
            AdsRepository(
                AdConfigRepository(AdService(commentsGatewayApi(AdConfigApi::class.java))),
                AdConfigCache(SharedPreferencesProviderFactory.create(coreModule)),
                SessionTimeoutConfig(),
            ),
            abTestGroupRepository,
            GetUserUseCase(userRepository),
        )
    }

    /** The reader's A/B groups for the SDK's events (a new use case on each get). */
    val abTestGroupUseCase = ProviderPair(Provider { abTestGroupRepository }, Provider { getConfigUseCase })

    /** The SDK's events: to the gateway's analytics, then to the host's listener. */
    val sendEventUseCase: SendEventUseCase by lazy {
        SendEventUseCase(
            AnalyticsRepository(AnalyticsRemoteDataSource(commentsGatewayApi(AnalyticsService::class.java))) { SdkUserSession(context).getDeviceId() },
            userRepository,
            UsageTimeTracker(SharedPreferencesProviderFactory.create(coreModule)),
            abTestGroupUseCase.get() as GetAbTestGroupUseCase,
            AdvertisingIdProvider(context),
            getConfigUseCase,
            TrackEventDelegate(),
        )
    }

    /** The SDK's BI events (OWBIAnalyticEvent) to the gateway. */
    internal val sendBIEventUseCase: SendBIEventUseCase by lazy {
        SendBIEventUseCase(commentsGatewayApi(BIAnalyticsService::class.java), userRepository, SdkUserSession(context), ResourceProvider(context))
    }

    /** The conversation's realtime reads (the gateway's realtime read for the reader), one per graph. */
    internal val realtimeDataService: RealtimeDataService by lazy {
        RealtimeDataService(
            RealtimeUseCase(conversationRepositoryInstance, commentRepositoryHolder.commentRepository, GetUserIdUseCase(userRepository)),
            SdkUserSession(context),
        )
    }

    /** The SDK config once loaded (its conversation config turns the filter tabs on). */
    @Volatile
    var config: landaZo.core.domain.model.config.Config? = null

    private val conversationApi: ConversationApi by lazy { commentsGatewayApi(ConversationApi::class.java) }

    val contextProvider: Provider<Context> = Provider { this.context }

    /** The SDK's sign-in screen for guests, as the loaded config allows it (the conversation's and creation's). */
    val startLoginUIFlowUseCase: StartLoginUIFlowUseCase by lazy { StartLoginUIFlowUseCase { config } }

    /** Builds the SDK screens' view models, one initializer per view model class. */
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = Provider {
        viewModelFactory {
            initializer { CustomizeViewPresenter(ScreenTracker(LandaZoSdk2.instance)) }
            initializer { PreConversationViewModel() }
            initializer {
                CommentClarityViewModel(
                    { config?.conversationConfig?.communityGuidelinesTitle?.html?.extractHref() }, appealRepository, getConfigUseCase,
                    authorizationRepository, GetCommentLocallyInteractor(commentRepositoryHolder.commentRepository),
                )
            }
            initializer { ConversationViewModel(conversationRepository.get(), startLoginUIFlowUseCase, sendBIEventUseCase, realtimeDataService) }
            initializer { CommentThreadViewModel(conversationRepository.get(), startLoginUIFlowUseCase) }
            initializer {
                landaZo.core.view.filtertabs.FilterTabsVM(
                    GetFilterTabsMetadataUseCase(conversationApi),
                    GetIsTabsEnabledUseCase { config },
                ) { androidx.core.content.ContextCompat.getColor(context, landaZo.core.R.color.landazo_core_brand_color) }
            }
            initializer { CommentCreationViewModel() }
            initializer { CreationViewModel() }
            initializer { ReportReasonsViewModel() }
            initializer { ReportReasonsDualTabViewModel() }
        }
    }

    override fun inject(fragment: BaseFragment<*, *>) {
        fragment.resourceProvider = ResourceProvider(context)
        fragment.viewModelFactory = viewModelFactoryProvider.get()
    }
}

/** The one SDK graph is LandaZoSdk2's: init builds it there (initDependencies) on first use. */
object CoreComponentHolder {
    @Synchronized
    fun init(context: Context): CoreComponentImpl {
        val sdk = LandaZoSdk2.instance
        sdk.initDependencies(context.applicationContext ?: context)
        return sdk.appComponent!!
    }

    fun getComponent(): CoreComponentImpl =
        LandaZoSdk2.instance.appComponent ?: throw IllegalStateException("The comments SDK is not initialised")
}

/** What the SDK's screens take from the graph besides their view models: the SDK settings holder. */
class CoreDependencies(val owManagerProvider: Provider<SdkManager>)
