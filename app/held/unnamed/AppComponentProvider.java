/*
 * Builds a ConversationViewModel on demand from stored providers, in two stages. The constructor
 * only stores providers. It takes each one from its arguments except the time source, which comes
 * from the shared TimeSourceFactory instance. Each call to get() asks every stored provider for a
 * value. Thirty-seven values go straight into the ConversationViewModel constructor in field
 * order, and the remaining five are set on the finished object through
 * ConversationViewModelInjector. Nothing is cached here, so each get() returns a new view model;
 * whether the dependencies themselves are new or shared depends on each provider.
 */
package unnamed;

/**
 * Implements the raw yuc type, so get() is declared to return Object and callers have to cast the
 * result to ConversationViewModel to use it as one.
 */
public final class AppComponentProvider implements yuc {
    /**
     * The fields follow the order of the view model's constructor arguments in get(), with the
     * five member-injected providers last. Adding a dependency means keeping the field, the
     * constructor parameter, the assignment and the get() call in step.
     */
    public final yuc<ConversationRepository> conversationRepositoryProvider;
    public final yuc<AnalyticsTracker> analyticsTrackerProvider;
    public final yuc<StringResolver> stringResolverProvider;
    public final yuc<MatchRepository> matchRepositoryProvider;
    public final yuc<AccountRepository> accountRepositoryProvider;
    public final yuc<FeatureFlagRepository> featureFlagRepositoryProvider;
    public final yuc<ThreadSafeLogger> loggerProvider;
    public final yuc<CommentRepository> commentRepositoryProvider;
    public final yuc<ConversationFactory> conversationFactoryProvider;
    public final yuc<DateFormatter> dateFormatterProvider;
    public final yuc<ErrorMapper> errorMapperProvider;
    public final yuc<ImageLoader> imageLoaderProvider;
    public final yuc<ReportRepository> reportRepositoryProvider;
    public final yuc<MessageMapper> messageMapperProvider;
    public final yuc<NetworkMonitor> networkMonitorProvider;
    public final yuc<SessionStore> sessionStoreProvider;
    public final yuc<MatchStateRepository> matchStateRepositoryProvider;
    public final yuc<PreferencesStore> preferencesStoreProvider;
    public final yuc<MatchEventRepository> matchEventRepositoryProvider;
    public final yuc<EmojiRepository> emojiRepositoryProvider;
    public final yuc<ModerationRepository> moderationRepositoryProvider;
    public final yuc<ShareHelper> shareHelperProvider;
    public final yuc<NotificationHelper> notificationHelperProvider;
    public final yuc<ReactionRepository> reactionRepositoryProvider;
    public final yuc<LineupRepository> lineupRepositoryProvider;
    public final yuc<StatsRepository> statsRepositoryProvider;
    public final yuc<MatchDetailsRepository> matchDetailsRepositoryProvider;
    public final yuc<CommentFormatter> commentFormatterProvider;
    public final yuc<AuthorizationRepository> authorizationRepositoryProvider;
    public final yuc<AppDispatchers> appDispatchersProvider;
    public final yuc<UserSession> userSessionProvider;
    /**
     * Never set from a constructor argument; it is filled from
     * TimeSourceFactory.InstanceHolder.INSTANCE, so the constructor has one parameter fewer than
     * there are fields and skips the time source slot in its parameter list.
     */
    public final yuc<TimeSource> timeSourceProvider;
    public final yuc<ConversationTriggerChecker> conversationTriggerCheckerProvider;
    public final yuc<AdManager> adManagerProvider;
    public final yuc<UserProfileRepository> userProfileRepositoryProvider;
    public final yuc<DefaultHolder> defaultHolderProvider;
    public final yuc<RealtimeDataService> realtimeDataServiceProvider;
    /**
     * This field and the four after it are not passed to the ConversationViewModel constructor;
     * get() reads them only after the object exists.
     */
    public final yuc<LogoutUseCase> logoutUseCaseProvider;
    public final yuc<SendEventUseCase> sendEventUseCaseProvider;
    public final yuc<SendErrorEventUseCase> sendErrorEventUseCaseProvider;
    public final yuc<ErrorReporter> errorReporterProvider;
    public final yuc<UserLookup> userLookupProvider;

    /**
     * Parameters are raw yuc, and assigning them to the typed fields is an unchecked conversion,
     * so arguments passed in the wrong order still compile; the order must match the field list
     * with the time source left out. No argument is checked for null, so a null provider fails
     * only when get() calls it.
     */
    public AppComponentProvider(yuc conversationRepositoryProvider, yuc analyticsTrackerProvider, yuc stringResolverProvider, yuc matchRepositoryProvider, yuc accountRepositoryProvider, yuc featureFlagRepositoryProvider, yuc loggerProvider, yuc commentRepositoryProvider, yuc conversationFactoryProvider, yuc dateFormatterProvider, yuc errorMapperProvider, yuc imageLoaderProvider, yuc reportRepositoryProvider, yuc messageMapperProvider, yuc networkMonitorProvider, yuc sessionStoreProvider, yuc matchStateRepositoryProvider, yuc preferencesStoreProvider, yuc matchEventRepositoryProvider, yuc emojiRepositoryProvider, yuc moderationRepositoryProvider, yuc shareHelperProvider, yuc notificationHelperProvider, yuc reactionRepositoryProvider, yuc lineupRepositoryProvider, yuc statsRepositoryProvider, yuc matchDetailsRepositoryProvider, yuc commentFormatterProvider, yuc authorizationRepositoryProvider, yuc appDispatchersProvider, yuc userSessionProvider, yuc conversationTriggerCheckerProvider, yuc adManagerProvider, yuc userProfileRepositoryProvider, yuc defaultHolderProvider, yuc realtimeDataServiceProvider, yuc logoutUseCaseProvider, yuc sendEventUseCaseProvider, yuc sendErrorEventUseCaseProvider, yuc errorReporterProvider, yuc userLookupProvider) {
        // The time source has no dependencies, so its shared factory instance is used directly
        TimeSourceFactory timeSourceFactory = TimeSourceFactory.InstanceHolder.INSTANCE;
        this.conversationRepositoryProvider = conversationRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.stringResolverProvider = stringResolverProvider;
        this.matchRepositoryProvider = matchRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
        this.conversationFactoryProvider = conversationFactoryProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.reportRepositoryProvider = reportRepositoryProvider;
        this.messageMapperProvider = messageMapperProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.matchStateRepositoryProvider = matchStateRepositoryProvider;
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.matchEventRepositoryProvider = matchEventRepositoryProvider;
        this.emojiRepositoryProvider = emojiRepositoryProvider;
        this.moderationRepositoryProvider = moderationRepositoryProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.reactionRepositoryProvider = reactionRepositoryProvider;
        this.lineupRepositoryProvider = lineupRepositoryProvider;
        this.statsRepositoryProvider = statsRepositoryProvider;
        this.matchDetailsRepositoryProvider = matchDetailsRepositoryProvider;
        this.commentFormatterProvider = commentFormatterProvider;
        this.authorizationRepositoryProvider = authorizationRepositoryProvider;
        this.appDispatchersProvider = appDispatchersProvider;
        this.userSessionProvider = userSessionProvider;
        // The same INSTANCE object is stored by every AppComponentProvider, and callers cannot
        // substitute their own time source through this constructor.
        this.timeSourceProvider = timeSourceFactory;
        this.conversationTriggerCheckerProvider = conversationTriggerCheckerProvider;
        this.adManagerProvider = adManagerProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.defaultHolderProvider = defaultHolderProvider;
        this.realtimeDataServiceProvider = realtimeDataServiceProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.sendEventUseCaseProvider = sendEventUseCaseProvider;
        this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.userLookupProvider = userLookupProvider;
    }

    /**
     * Each call performs the full build in a fixed order: Java evaluates the constructor arguments
     * left to right, then the five injections run in the order listed.
     */
    @Override
    public final Object get() {
        // The constructor runs before any of the five injected members below are set, so those
        // dependencies are not available while the view model is being constructed;
        // timeSourceProvider supplies the argument between the user session and the conversation
        // trigger checker.
        ConversationViewModel viewModel = new ConversationViewModel(this.conversationRepositoryProvider.get(), this.analyticsTrackerProvider.get(), this.stringResolverProvider.get(), this.matchRepositoryProvider.get(), this.accountRepositoryProvider.get(), this.featureFlagRepositoryProvider.get(), this.loggerProvider.get(), this.commentRepositoryProvider.get(), this.conversationFactoryProvider.get(), this.dateFormatterProvider.get(), this.errorMapperProvider.get(), this.imageLoaderProvider.get(), this.reportRepositoryProvider.get(), this.messageMapperProvider.get(), this.networkMonitorProvider.get(), this.sessionStoreProvider.get(), this.matchStateRepositoryProvider.get(), this.preferencesStoreProvider.get(), this.matchEventRepositoryProvider.get(), this.emojiRepositoryProvider.get(), this.moderationRepositoryProvider.get(), this.shareHelperProvider.get(), this.notificationHelperProvider.get(), this.reactionRepositoryProvider.get(), this.lineupRepositoryProvider.get(), this.statsRepositoryProvider.get(), this.matchDetailsRepositoryProvider.get(), this.commentFormatterProvider.get(), this.authorizationRepositoryProvider.get(), this.appDispatchersProvider.get(), this.userSessionProvider.get(), this.timeSourceProvider.get(), this.conversationTriggerCheckerProvider.get(), this.adManagerProvider.get(), this.userProfileRepositoryProvider.get(), this.defaultHolderProvider.get(), this.realtimeDataServiceProvider.get());
        // The remaining dependencies are injected into the created view model's members
        ConversationViewModelInjector.injectLogoutUseCase(viewModel, this.logoutUseCaseProvider.get());
        ConversationViewModelInjector.injectSendEventUseCase(viewModel, this.sendEventUseCaseProvider.get());
        ConversationViewModelInjector.injectSendErrorEventUseCase(viewModel, this.sendErrorEventUseCaseProvider.get());
        ConversationViewModelInjector.injectErrorReporter(viewModel, this.errorReporterProvider.get());
        ConversationViewModelInjector.injectUserLookup(viewModel, this.userLookupProvider.get());
        // Returns the object the injections just filled in; nothing is kept, so the next get()
        // starts over and calls every provider again.
        return viewModel;
    }
}
