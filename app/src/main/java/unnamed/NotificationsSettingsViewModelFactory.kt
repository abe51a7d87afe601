package unnamed

/** KoinModuleInitializer's definition of the Notifications page's view model (NotificationsSettingsViewModel there). */
class NotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, FactoryContext, NotificationsViewModel> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): NotificationsViewModel =
        NotificationsViewModel(SharedPreferencesStore(scope.get()), scope.get(), scope.get(), ScreenNavigator(), scope.get())
}
