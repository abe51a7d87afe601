package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/** KoinModuleInitializer's definition of the teams / competitions notifications page's view model. */
class TcpNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, TcpNotificationsSettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TcpNotificationsSettingsViewModel =
        TcpNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get(), scope.get())
}
