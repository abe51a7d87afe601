package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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

class TeamNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, TeamNotificationsSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TeamNotificationsSettingsViewModel =
        TeamNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get(), scope.get())
}
