/*
 * Competition variant of the teams and competitions notification settings view model, plus the
 * Koin factory that builds it.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/** The teams / competitions notifications page's view model as KoinModuleInitializer registers it for the page listing competitions. */
class CompetitionNotificationsSettingsViewModel(
    dispatchers: CoroutineDispatchers,
    repository: MatchesRepository,
    following: FollowingDataRepository,
) : TcpNotificationsSettingsViewModel(dispatchers, repository, following) {
    init {
        // This runs after the superclass constructor has finished, so superclass initialisation
        // still sees the earlier levelType.
        levelType = LevelType.Competition
    }
}

class CompetitionNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, CompetitionNotificationsSettingsViewModel> {
    /**
     * Both repositories are taken from the scope by type. The parameters holder is not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompetitionNotificationsSettingsViewModel =
        CompetitionNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get(), scope.get())
}
