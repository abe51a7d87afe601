package unnamed

import kotlin.jvm.functions.Function2

internal class FlowProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, FlowProvider> {
    /**
     * Ignores both arguments and returns a new FlowProvider on every call.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): FlowProvider = FlowProvider()
}
