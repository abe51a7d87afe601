/*
 * Koin factory body that resolves an LhProvider for the given parameters and wraps it in a new
 * Network2 on each call.
 */
package unnamed

import org.koin.core.scope.Scope
class LhProviderFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): Any {
        val lhProvider =
            scope.get(null, FactoryKeys.checkedKey(scope, "\$this\$factory", params, "it", LhProvider::class.java), null) as LhProvider
        return Network2(lhProvider)
    }
}
