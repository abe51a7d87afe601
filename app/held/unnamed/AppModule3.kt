/*
 * Builds an EventHandler4 by resolving its four dependencies from a Koin Scope, with the
 * composition key looked up through the factory parameters, and exposes a DependencyModule that is
 * created when AppModule3 is first used.
 */
package unnamed

import org.koin.core.scope.Scope
object AppModule3 {
    class ViewModelDefinition(arity: Int) : LambdaBase(arity), Function2<Any?, Any?, Any?> {
        override fun invoke(receiver: Any?, parameters: Any?): Any? {
            // Unchecked casts. Other argument types throw ClassCastException.
            val eventContext = receiver as Scope
            val key = parameters as FactoryParams
            // Dependencies resolve per call. Only compositionKey uses the passed parameters.
            return EventHandler4(
                compositionKey = eventContext.get(null, FactoryKeys.resolveClass(eventContext, "\$this\$factory", key, "it", CompositionKey::class.java), null) as CompositionKey,
                sectionModel = eventContext.get(null, SectionModel::class, null) as SectionModel,
                linkHandler = eventContext.get(null, LinkHandler::class, null) as LinkHandler,
                matchLoader = eventContext.get(null, MatchLoader::class, null) as MatchLoader
            )
        }
    }

    /**
     * Evaluated once, during initialization of the AppModule3 object on its first access, so every
     * reader shares this instance.
     */
    val module: DependencyModule = UrlUtils3.buildModule(ModuleSetup(0))
}
