package unnamed

/** KoinModuleInitializer's single push config initializer, with the reader's custom properties from GetNotificationWonderPushConfig. */
internal class WonderPushConfigInitializerFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, FactoryContext, WonderPushConfigInitializer> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): WonderPushConfigInitializer {
        val pushConfig = GetNotificationWonderPushConfig(FollowingUseCase(scope.get(), scope.get()), scope.get(), scope.get(), ConfigSource(scope.get()), CoroutineDispatchers())
        return WonderPushConfigInitializer(pushConfig, AppCoroutineScope(), scope.get(), scope.get(), PreferencesStore(SharedPreferencesStore(scope.get())))
    }
}
