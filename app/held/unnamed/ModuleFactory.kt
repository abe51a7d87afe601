/*
 * A factory lambda that resolves PrimaryDependency and then ShareManager from the given scope, and
 * returns a new ShareComponent on each call.
 */
package unnamed

import org.koin.core.scope.Scope
class ModuleFactory : Function2<Scope, FactoryParameters, Any> {

    override fun invoke(
        scope: Scope,
        parameters: FactoryParameters,
    ): Any {
        scope.get(
            null,
            PrimaryDependency::class,
            null)
        scope.get(
            null,
            ShareManager::class,
            null)
        return ShareComponent()
    }

}
