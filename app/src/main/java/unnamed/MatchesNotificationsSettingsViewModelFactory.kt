package unnamed

/** KoinModuleInitializer's definition of the Matches notifications page's view model. */
class MatchesNotificationsSettingsViewModelFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, FactoryContext, MatchesNotificationsSettingsViewModel> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): MatchesNotificationsSettingsViewModel =
        MatchesNotificationsSettingsViewModel(CoroutineDispatchers(), scope.get())
}
