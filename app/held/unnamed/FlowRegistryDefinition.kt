package unnamed

import kotlin.jvm.functions.Function2

internal class FlowRegistryDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Ignores both arguments and returns a new FlowRegistry on every call.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = FlowRegistry()
}
