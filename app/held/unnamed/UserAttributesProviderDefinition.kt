package unnamed

import kotlin.jvm.functions.Function2

internal class UserAttributesProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Builds a new UserAttributesProvider from the resolved ConfigSource on each call.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = UserAttributesProvider(p1.get(null, ConfigSource::class, null) as ConfigSource)
}
