/*
 * Koin single-definition body that builds a PreferencesRepository around a PreferencesStore,
 * resolved from the scope with a key that includes the call's parameters.
 */
package unnamed

import org.koin.core.scope.Scope
class PreferencesRepositoryFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        context: Scope,
        params: ParametersHolder,
    ): Any {
        return PreferencesRepository(
            context.resolve(
                null,
                FactoryKeys.keyOf(context, "\$this\$single", params, "it", PreferencesStore::class.java),
                null
            ) as PreferencesStore
        )
    }
}
