/*
 * Creates a ServiceImpl from a data source and settings, both resolved from the DI scope, and
 * yields a new instance on each call.
 */
package unnamed

class ServiceFactory(arity: Int) : ArityLambda(arity), (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, params: Any?): Any? {
        val diScope = scope as DiScope
        params as DiParameters
        val dataSource = diScope.get(null, ServiceDataSource::class, null)
        val settings = diScope.get(null, ServiceSettings::class, null) as ServiceSettings
        return ServiceImpl(dataSource as ServiceDataSource, settings)
    }
}
