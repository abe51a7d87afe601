/*
 * Koin factory definition that builds a new RoutingRepository on each call. It resolves
 * RoutingConfig, RemoteDataSource and SessionPair from the given scope and passes them to the
 * constructor, and it never reads the ParametersHolder argument.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class KoinDefinitionFactory(arity: Int) : Lambda<RoutingRepository>(arity),
    kotlin.jvm.functions.Function2<Scope, ParametersHolder, RoutingRepository> {
    public override operator fun invoke(`$this$factory`: Scope, params: ParametersHolder): RoutingRepository {
        // A null qualifier and null parameters resolve the default, unqualified definition of each
        // type.
        val param1: RoutingConfig = `$this$factory`.get(null, Reflection2.getOrCreateKotlinClass(RoutingConfig::class.java), null)
        val remoteDataSource: RemoteDataSource = `$this$factory`.get(null, Reflection2.getOrCreateKotlinClass(RemoteDataSource::class.java), null)
        val preferenceDataStore: SessionPair = `$this$factory`.get(null, Reflection2.getOrCreateKotlinClass(SessionPair::class.java), null)

        return RoutingRepository(
            routingConfig = param1,
            remoteDataSource = remoteDataSource,
            preferencesDataSource = preferenceDataStore,
        )
    }
}
