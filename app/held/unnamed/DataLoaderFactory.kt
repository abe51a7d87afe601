/*
 * Builds a DataLoader as a DataLoader2 whose five constructor arguments are each resolved by type
 * from the scope; the parameters are ignored.
 */
package unnamed

class DataLoaderFactory : (DependencyScope, ParametersHolder) -> DataLoader {

    override fun invoke(
        scope: DependencyScope,
        params: ParametersHolder,
    ): DataLoader = DataLoader2(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
