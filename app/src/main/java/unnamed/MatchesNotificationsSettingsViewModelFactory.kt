/*
 * Creates the Matches notifications page's view model for Koin, giving it fresh
 * CoroutineDispatchers.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/** KoinModuleInitializer's definition of the Matches notifications page's view model. */
class MatchesNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, MatchesNotificationsSettingsViewModel> {
    /**
     * Its second argument is resolved from the Koin scope by type; parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchesNotificationsSettingsViewModel =
        MatchesNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get())
}
