/*
 * Ignores its parameters and builds a KeyValueStoreService from the KeyValueStore and
 * ViewContractMarker resolved from the given scope.
 */
package unnamed

class ServiceFactory : (Scope, ParametersHolder) -> Any {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val sdkProperties = scope.get<KeyValueStore>()
        val eventFlow = scope.get<ViewContractMarker>()
        return (KeyValueStoreService(sdkProperties, eventFlow))
    }
}
