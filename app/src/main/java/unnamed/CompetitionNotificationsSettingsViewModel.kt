package unnamed

/** The teams / competitions notifications page's view model as KoinModuleInitializer registers it for the page listing competitions. */
class CompetitionNotificationsSettingsViewModel(
    dispatchers: CoroutineDispatchers,
    repository: MatchesRepository,
    following: FollowingDataRepository,
) : TcpNotificationsSettingsViewModel(dispatchers, repository, following) {
    init {
        levelType = LevelType.Competition
    }
}

class CompetitionNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, FactoryContext, CompetitionNotificationsSettingsViewModel> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): CompetitionNotificationsSettingsViewModel =
        CompetitionNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get(), scope.get())
}
