package unnamed

import kotlin.jvm.functions.Function2

internal class StoredParamsProviderDefinition(arity:Int) : LambdaImpl(arity), Function2<EventContext, FactoryContext, Any> {
    /**
     * Resolves PreferencesStore, then Logger2. A null result makes the cast throw.
     */
    override fun invoke(p1: EventContext, p2: FactoryContext): Any = StoredParamsProvider(p1.get(null, PreferencesStore::class, null) as PreferencesStore, p1.get(null, Logger2::class, null) as Logger2)
}
