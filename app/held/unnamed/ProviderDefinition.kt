package unnamed

import kotlin.jvm.functions.Function2

internal class ProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Resolves MonetizationStatus with null arguments. A null or mismatched result makes the cast
     * throw.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = MonetizationStatusHolder(p1.get(null, MonetizationStatus::class, null) as MonetizationStatus)
}
