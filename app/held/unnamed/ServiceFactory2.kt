/*
 * A Koin factory lambda that builds a new FollowedItemsService on each call from four instances
 * resolved in the scope, ignoring the parameters holder.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ServiceFactory2(arity: Int) : Lambda(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): Any? {
        return FollowedItemsService(appDependencies = scope.get<AppDependencies>(), httpClientProxy = scope.get(), networkConfig = scope.get(), coroutineDispatchers = scope.get());
    }
}
