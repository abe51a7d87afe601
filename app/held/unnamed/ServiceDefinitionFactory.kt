/*
 * Koin definition lambda that builds ReportingActions from three dependencies resolved from the
 * scope, and never reads the parameters holder.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
class ServiceDefinitionFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, ReportingActions> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ReportingActions {
        // Each dependency is looked up by class alone, with both other arguments null, then cast
        // to its type and passed in this order.
        return ReportingActions(
            scope.resolve(null, ReportingDataSource::class, null) as ReportingDataSource,
            scope.resolve(null, ChannelHolder::class, null) as ChannelHolder,
            scope.resolve(null, TextInputController::class, null) as TextInputController
        )
    }
}
