package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/** KoinModuleInitializer's definition of the Notifications page's view model (NotificationsSettingsViewModel there). */
class NotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, NotificationsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsViewModel =
        NotificationsViewModel(SharedPreferencesStore(scope.get()), scope.get(), scope.get(), ScreenNavigator(), scope.get())
}
