/*
 * Holds the shared dependency module that ModuleBuilder builds from KoinModuleLambda(1), plus
 * factory bodies that construct feed types from a Koin Scope.
 */
package unnamed

import org.koin.core.scope.Scope
/**
 * Holder of the shared module.
 */
object SharedModule {
    /**
     * Module with the shared factory definitions.
     */
    @JvmField
    val factories: DependencyModule = ModuleBuilder.buildModule((KoinModuleLambda(1)))

    /**
     * Builds a new FeedMapper on each call, without using the scope or the parameters.
     */
    class FeedMapperFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(
            context: Scope,
            params: ParametersHolder,
        ): Any {
            return FeedMapper()
        }
    }

    class FeedTopCompetitionsPageFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(
            context: Scope,
            params: ParametersHolder,
        ): Any {
            // RemoteCommentsApi is looked up with a key from FactoryKeys.keyOf, which takes the
            // call's parameters, while FeedMapper and CoroutineDispatchers are resolved by class
            // alone.
            return FeedTopCompetitionsPage(
                context.resolve(
                    null,
                    FactoryKeys.keyOf(context, "\$this\$factory", params, "it", RemoteCommentsApi::class.java),
                    null
                ) as RemoteCommentsApi,
                context.resolve(null, Reflection.kClassOf(FeedMapper::class.java), null) as FeedMapper,
                context.resolve(null, Reflection.kClassOf(CoroutineDispatchers::class.java), null) as CoroutineDispatchers
            )
        }
    }
}
