/*
 * Builds a SectionViewModel by resolving its six dependencies from a DependencyScope.
 */
package unnamed

import kotlin.jvm.functions.Function2

class ViewModelFactory2(arity: Int) : ArityLambda(arity), Function2<DependencyScope, InjectionParams, SectionViewModel> {
    /**
     * Each dependency is fetched by class with null arguments and cast, in constructor order;
     * params is not used.
     */
    override fun invoke(scope: DependencyScope, params: InjectionParams): SectionViewModel = SectionViewModel(scope.get(null, ReachabilityObserver::class, null) as ReachabilityObserver, scope.get(null, SectionModel::class, null) as SectionModel, scope.get(null, CompositionKey::class, null) as CompositionKey, scope.get(null, PairSupplier::class, null) as PairSupplier, scope.get(null, CoroutineDispatchers::class, null) as CoroutineDispatchers, scope.get(null, StateHolder::class, null) as StateHolder)
}
