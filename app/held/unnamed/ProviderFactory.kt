/*
 * Resolves a ServiceImpl from the scope it is given and wraps it in a new ProviderImpl on each
 * call.
 */
package unnamed

class ProviderFactory(arity: Int) : ArityLambda(arity), (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, params: Any?): Any? {
        val diScope = scope as DiScope
        params as DiParameters
        val service = diScope.get(null, ServiceImpl::class, null) as ServiceImpl
        return ProviderImpl(service)
    }
}
