/*
 * A two-argument factory that ignores its parameters and builds an OrderSource from the
 * SearchSource and CartStore resolved in the given scope.
 */
package unnamed

internal class OrderDefinition(arity: Int) :
    LambdaBase(arity),
    Function2<Scope, ParametersHolder, OrderSource> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OrderSource {
        return OrderSource(
            client = scope.get<SearchSource>(),
            dbCartStore = scope.get<CartStore>(),
        )
    }
}
