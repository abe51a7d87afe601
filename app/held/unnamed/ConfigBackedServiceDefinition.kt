package unnamed

import kotlin.jvm.functions.Function2

internal class ConfigBackedServiceDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Builds a new ConfigBackedService from the resolved ConfigSource on each call.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = ConfigBackedService(p1.get(null, ConfigSource::class, null) as ConfigSource)
}
