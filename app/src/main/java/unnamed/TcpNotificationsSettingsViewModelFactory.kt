package unnamed

/** KoinModuleInitializer's definition of the teams / competitions notifications page's view model. */
class TcpNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, FactoryContext, TcpNotificationsSettingsViewModel> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): TcpNotificationsSettingsViewModel =
        TcpNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get(), scope.get())
}
