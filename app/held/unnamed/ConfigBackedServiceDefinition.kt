/*
 * Koin factory that creates a ConfigBackedService wired with the ConfigSource from the scope, and
 * ignores any passed parameters.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfigBackedServiceDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = ConfigBackedService(p1.get(null, ConfigSource::class, null) as ConfigSource)
}
