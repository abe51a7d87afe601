package unnamed

class PreferencesRepositoryFactory(arity: Int) : LambdaBase(arity), Function2<EventContext, ParametersHolder, Any> {
    override fun invoke(
        context: EventContext,
        params: ParametersHolder,
    ): Any {
        // The store is resolved through a key built from params with the "$this$single" label;
        // each call makes a new repository.
        return PreferencesRepository(
            context.resolve(
                null,
                FactoryKeys.keyOf(context, "\$this\$single", params, "it", PreferencesStore::class.java),
                null
            ) as PreferencesStore
        )
    }
}
