/*
 * Koin definition lambda that ignores its scope and parameters and returns a new PushSubscriber
 * each call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
internal class PushSubscriberFactory(arity: Int) : ArityLambda(arity), Function2<Scope, ParametersHolder, PushSubscriber> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PushSubscriber {
        return PushSubscriber()
    }
}
