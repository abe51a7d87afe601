/*
 * Definition body that builds FollowingViewModel from four dependencies fetched from the scope by
 * class, with null for the other arguments.
 */
package unnamed

class ViewModelInitializer(arity:Int) : LambdaBase(arity), Function2<Scope, DefinitionParameters, FollowingViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FollowingViewModel {
        return FollowingViewModel(p1.get(null, ListStore::class, null), p1.get(null, CoroutineDispatchers::class, null), p1.get(null, FollowDataSource::class, null), p1.get(null, AnalyticsTracker6::class, null)
        )}
}
