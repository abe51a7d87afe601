/*
 * A Koin factory lambda that builds a LocaleResolver from five scope dependencies:
 * ViewContractMarker, AppInfoProvider, RemoteConfig, PreferencesStore and SectionProvider; the
 * passed parameters are ignored.
 */
package unnamed

import org.koin.core.scope.Scope
class ScreenSessionFactory(arity: Int) : LambdaImpl(arity),
    Function2<Scope, ParametersHolder, LocaleResolver> {

    override fun invoke(
        `$this$factory`: Scope,
        it: ParametersHolder
    ): LocaleResolver {
        // Each invocation creates a fresh resolver; the argument order here must match the
        // constructor, and each lookup is cast to its class.
        return LocaleResolver(
            `$this$factory`.get(null,
                ViewContractMarker::class,
                null) as ViewContractMarker,
            `$this$factory`.get(null,
                AppInfoProvider::class,
                null) as AppInfoProvider,
            `$this$factory`.get(null,
                RemoteConfig::class,
                null) as RemoteConfig,
            `$this$factory`.get(null,
                PreferencesStore::class,
                null) as PreferencesStore,
            `$this$factory`.get(null,
                SectionProvider::class,
                null) as SectionProvider
        )
    }
}
