/*
 * A Koin factory that builds a new TwoPartHolder2 on each call from two objects resolved in the
 * given scope.
 */
package unnamed

import org.koin.core.scope.Scope
class PresenterFactory2() : Function2<Scope, ParametersHolder, TwoPartHolder2> {
    override fun invoke(scope: Scope, params: ParametersHolder): TwoPartHolder2 {
        // The lookup key is built from the scope, the call's parameters and the ValueHolder3
        // class.
        val viewModel = scope.get<ValueHolder3>(null, FactoryKeys.keyOf(scope, "\$this\$factory", params, "it", ValueHolder3::class.java), null) as ValueHolder3
        val sessionStateHolder = (scope.get<SessionStateHolder>(null, SessionStateHolder::class, null) as SessionStateHolder)
        return TwoPartHolder2(viewModel, sessionStateHolder)
    }
}
