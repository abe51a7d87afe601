/*
 * A Koin factory lambda that builds a FetchAndSaveRealCountry from a CountryDataSource, a
 * PreferencesStore and CoroutineDispatchers resolved from the scope, ignoring the passed
 * parameters.
 */
package unnamed

import org.koin.core.scope.Scope
class ScreenDetailFactory(arity: Int) : LambdaImpl(arity),
    Function2<Scope, ParametersHolder, FetchAndSaveRealCountry> {

    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): FetchAndSaveRealCountry {
        // Each call builds a new instance, casting every scope lookup to its expected type before
        // passing it in.
        return FetchAndSaveRealCountry(
            `$this$factory`.get(null,
                CountryDataSource::class,
                null) as CountryDataSource,
            `$this$factory`.get(null,
                PreferencesStore::class,
                null) as PreferencesStore,
            `$this$factory`.get(null,
                CoroutineDispatchers::class,
                null) as CoroutineDispatchers
        )
    }
}
