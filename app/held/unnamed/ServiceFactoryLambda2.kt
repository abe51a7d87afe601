package unnamed

class ServiceFactoryLambda2(i: Int) : (EventContext, FactoryContext) -> Any? {
    /**
     * Each call wraps the PreferencesStore resolved from the scope, without qualifier or
     * parameters, in a new PreferencesService.
     */
    override fun invoke(scope: EventContext, params: FactoryContext): Any {
        val straw = scope.get(null, PreferencesStore::class, null)
        return PreferencesService(straw as PreferencesStore)
    }
}
