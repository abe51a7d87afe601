package unnamed

import kotlin.jvm.functions.Function2

internal class ServiceAggregateDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Resolves four dependencies in order. Any null or mismatched lookup makes its cast throw.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = ServiceAggregate(p1.get(null, PreferencesStore::class, null) as PreferencesStore, p1.get(null, Logger2::class, null) as Logger2, p1.get(null, StateHolder4::class, null) as StateHolder4, p1.get(null, ConfigSource::class, null) as ConfigSource)
}
