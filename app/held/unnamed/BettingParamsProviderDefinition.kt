package unnamed

import kotlin.jvm.functions.Function2

internal class BettingParamsProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Resolves ConfigSource, then MonetizationStatus. A null or mismatched result makes the cast
     * throw.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = BettingParamsProvider(p1.get(null, ConfigSource::class, null) as ConfigSource, p1.get(null, MonetizationStatus::class, null) as MonetizationStatus)
}
