/*
 * Koin factory definition that takes a DataFetcher2, the coroutine dispatchers and a text input
 * controller from the scope. On each call it returns a new ReportDisqusCommentImpl built from
 * them.
 */
package unnamed

import org.koin.core.scope.Scope
class StateFactory2(arity: Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val dataFetcher2: DataFetcher2 = scope.get(null, FactoryKeys.factoryClass(scope, "\$this\$factory", params, "it", DataFetcher2::class.java), null) as DataFetcher2
        val coroutineDispatchers: CoroutineDispatchers = scope.get(null, CoroutineDispatchers::class, null) as CoroutineDispatchers
        val textInputController: TextInputController = scope.get(null, TextInputController::class, null) as TextInputController
        return ReportDisqusCommentImpl(dataFetcher2, coroutineDispatchers, textInputController)
    }
}
