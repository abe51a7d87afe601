/*
 * Koin factory that builds a ServiceAggregate from four dependencies resolved in order:
 * PreferencesStore, Logger2, StateHolder4 and ConfigSource. Each lookup is cast, so a mismatched
 * registration fails at runtime.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceAggregateDefinition(arity:Int) : LambdaImpl(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = ServiceAggregate(p1.get(null, PreferencesStore::class, null) as PreferencesStore, p1.get(null, Logger2::class, null) as Logger2, p1.get(null, StateHolder4::class, null) as StateHolder4, p1.get(null, ConfigSource::class, null) as ConfigSource)
}
