/*
 * Builds a WonderPushConfigInitializer for Koin: invoke takes its dependencies from the given
 * scope, wraps some of them in a GetNotificationWonderPushConfig, and passes that on with a new
 * AppCoroutineScope and a preferences store.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
/** KoinModuleInitializer's single push config initializer, with the reader's custom properties from GetNotificationWonderPushConfig. */
internal class WonderPushConfigInitializerFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, WonderPushConfigInitializer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WonderPushConfigInitializer {
        // Each scope.get() gets from Koin the type that its constructor parameter expects.
        val pushConfig = GetNotificationWonderPushConfig(FollowingUseCase(scope.get(), scope.get()), scope.get(), scope.get(), ConfigSource(scope.get()), CoroutineDispatchers())
        return WonderPushConfigInitializer(pushConfig, AppCoroutineScope(), scope.get(), scope.get(), PreferencesStore(SharedPreferencesStore(scope.get())))
    }
}
