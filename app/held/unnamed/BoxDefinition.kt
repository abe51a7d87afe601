package unnamed

import kotlin.jvm.functions.Function2

internal class BoxDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Wraps the resolved ConfigSource in a new EnabledState. The second argument is unused.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = EnabledState(p1.get(null, ConfigSource::class, null) as ConfigSource)
}
