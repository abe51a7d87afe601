/*
 * Each invocation reads the derived interval state and builds key lookups from the scope's current
 * range together with those intervals. It returns a new item provider every time.
 */
package unnamed

public class StateFactory(
    state: DerivedStateImpl,
    val parentScope: ParentScope
) : LambdaBase(0), Function0<LazyListItemProvider> {
    val valueLazy: DerivedState<ItemListBuilder2> = state

    override operator fun invoke(): LazyListItemProvider {
        val intervals = valueLazy.value
        val scope = parentScope
        val keyIndexMap = LazyItemKeys(scope.scopeHolder.rangeProvider.value, intervals)
        return LazyListItemProvider(scope, intervals, keyIndexMap)
    }
}
