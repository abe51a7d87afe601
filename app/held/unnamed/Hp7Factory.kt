/*
 * A factory function for a dependency-injection scope that builds a FeatureDependencies from five
 * lookups in the given scope. Each lookup is cast to the type the constructor expects.
 */
package unnamed

import org.koin.core.scope.Scope
internal class Hp7Factory(arity: Int) : LambdaImpl<FeatureDependencies>(arity),
    Function2<Scope, InjectionParams, FeatureDependencies> {
    /**
     * The arguments are resolved in constructor order. Only the first lookup, ExploreRepository,
     * passes the injection parameters when it builds its class key. The other four use a plain
     * class lookup and ignore p2.
     */
    override fun invoke(p1: Scope, p2: InjectionParams): FeatureDependencies {
        val scope = p1
        return FeatureDependencies(
            scope.get<ExploreRepository>(
                null,
                FactoryKeys.checkedClass(scope, "\$this\$factory", p2, "it", ExploreRepository::class.java),
                null
            ) as ExploreRepository,
            scope.get<TeamItemMapper>(null, KClassLookup.classOf(TeamItemMapper::class.java), null) as TeamItemMapper,
            scope.get<SearchComponents>(null, KClassLookup.classOf(SearchComponents::class.java), null) as SearchComponents,
            scope.get<SuspendLoader>(null, KClassLookup.classOf(SuspendLoader::class.java), null) as SuspendLoader<IdType?>,
            scope.get<CoroutineDispatchers>(null, KClassLookup.classOf(CoroutineDispatchers::class.java), null) as CoroutineDispatchers
        )
    }
}
