/*
 * Provider that builds a new CustomizeViewPresenter on every get call. Six dependencies are
 * fetched from their providers and passed to the constructor. Five more are fetched afterwards and
 * set on the instance through PresenterInjector, so the presenter is fully wired only when get
 * returns. Each provider is asked once per get, so whether presenters share a dependency depends
 * on that provider, not on this class.
 */
package unnamed;

public final class MatchViewModelFactory implements Provider {
    public final Provider<ScreenTracker> screenTrackerProvider;
    public final Provider<UserSession> userSessionProvider;
    public final Provider<AuthorizationRepository> authorizationRepositoryProvider;
    public final Provider<AppDispatchers> appDispatchersProvider;
    public final Provider<AppServices> appServicesProvider;
    public final Provider<GetConfigUseCase> getConfigUseCaseProvider;
    public final Provider<LogoutUseCase> logoutUseCaseProvider;
    public final Provider<SendEventUseCase> sendEventUseCaseProvider;
    public final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;
    public final Provider<UserLookup> userLookupProvider;
    
    /**
     * The authorization repository slot accepts any Provider, while every other slot requires its
     * specific factory type; all are stored as Provider fields.
     */
    public MatchViewModelFactory(final ScreenTrackerFactory screenTrackerProvider, final UserSessionFactory userSessionProvider, final Provider authorizationRepositoryProvider, final AppDispatchersFactory appDispatchersProvider, final AppServicesFactory appServicesProvider, final GetConfigUseCaseFactory getConfigUseCaseProvider, final LogoutUseCaseFactory logoutUseCaseProvider, final SendEventUseCaseFactory sendEventUseCaseProvider, final SendErrorEventUseCaseFactory sendErrorEventUseCaseProvider, final ErrorHandlerFactory errorHandlerProvider, final UserLookupFactory userLookupProvider) {
        this.screenTrackerProvider = screenTrackerProvider;
        this.userSessionProvider = userSessionProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.appDispatchersProvider = appDispatchersProvider;
        this.appServicesProvider = appServicesProvider;
        this.getConfigUseCaseProvider = getConfigUseCaseProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.sendEventUseCaseProvider = sendEventUseCaseProvider;
        this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.userLookupProvider = userLookupProvider;
    }
    
    @Override
    public final Object get() {
        // The order of these calls sets the order in which dependencies are created, and a
        // provider that throws stops get before any presenter exists.
        final ScreenTracker screenTracker = this.screenTrackerProvider.get();
        final UserSession userSession = this.userSessionProvider.get();
        final AuthorizationRepository authorizationRepository = this.authorizationRepositoryProvider.get();
        final AppDispatchers appDispatchers = this.appDispatchersProvider.get();
        final AppServices appServices = this.appServicesProvider.get();
        final GetConfigUseCase getConfigUseCase = this.getConfigUseCaseProvider.get();
        final CustomizeViewPresenter instance = new CustomizeViewPresenter(screenTracker, userSession, authorizationRepository, appDispatchers, appServices, getConfigUseCase);
        // Member injection runs after construction, so the constructor and anything it calls
        // cannot rely on these five dependencies.
        PresenterInjector.injectLogoutUseCase(instance, this.logoutUseCaseProvider.get());
        PresenterInjector.injectSendEventUseCase(instance, this.sendEventUseCaseProvider.get());
        PresenterInjector.injectSendErrorEventUseCase(instance, this.sendErrorEventUseCaseProvider.get());
        PresenterInjector.injectErrorHandler(instance, this.errorHandlerProvider.get());
        PresenterInjector.injectUserLookup(instance, this.userLookupProvider.get());
        return instance;
    }
}
