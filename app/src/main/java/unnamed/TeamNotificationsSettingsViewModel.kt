package unnamed

/** The teams / competitions notifications page's view model as KoinModuleInitializer registers it for the page listing teams. */
class TeamNotificationsSettingsViewModel(
    dispatchers: CoroutineDispatchers,
    repository: MatchesRepository,
    following: FollowingDataRepository,
) : TcpNotificationsSettingsViewModel(dispatchers, repository, following) {
    init {
        levelType = LevelType.Team
    }
}

class TeamNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, FactoryContext, TeamNotificationsSettingsViewModel> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): TeamNotificationsSettingsViewModel =
        TeamNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get(), scope.get())
}
