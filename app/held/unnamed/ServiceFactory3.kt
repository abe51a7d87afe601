/*
 * Koin definition lambda that builds ScreenDependencies3 from five resolved dependencies.
 * SearchRepository is looked up through FactoryKeys.checkedKClass on the parameters, and the other
 * four are resolved by their KClass.
 */
package unnamed

import org.koin.core.scope.Scope
class ServiceFactory3(arity: Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any {

        return ScreenDependencies3(scope.resolve(null, FactoryKeys.checkedKClass(scope,"\$this\$single",parameters,"it", SearchRepository::class.java),null) as SearchRepository,scope.resolve(null, TeamItemMapper::class,null) as TeamItemMapper,scope.resolve(null, ScreenDependencies4::class,null) as ScreenDependencies4,scope.resolve(null, ConfigHolder4::class,null) as ConfigHolder4,scope.resolve(null, CoroutineDispatchers::class,null) as CoroutineDispatchers
        )
    }


}
