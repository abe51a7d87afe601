/*
 * Supplies Koin factory functions: each class takes a Scope and a ParametersHolder and returns a
 * new object whose constructor arguments are all fetched from that scope by class. Lookups nest:
 * ServiceFactory needs the ConfigHolder8 that WrapperFactory makes from an ImageItemBuilder,
 * CoordinatorFactory builds that from RepositoryFactory's StateHolder2, and that in turn comes
 * from a RemoteConfig. Any type the scope cannot resolve makes Koin's get throw, so each class
 * used here must be bound in that scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val module = moduleOf(KoinModuleConfigurer())

/**
 * Each factory resolves dependencies with scope.get, with no qualifier and no parameters. params
 * is never read.
 */
class WrapperFactory : Function2<Scope, ParametersHolder, Any> {
    // The declared return type is Any, so the concrete ConfigHolder8 is fixed only by this
    // constructor call and callers must cast the result.
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ConfigHolder8(
            scope.get(null, ImageItemBuilder::class, null)
        )
}

class RepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        StateHolder2(
            scope.get(null, RemoteConfig::class, null)
        )
}

/**
 * Needs StateHolder2, the type RepositoryFactory returns. This gives the chain RemoteConfig,
 * StateHolder2, ImageItemBuilder.
 */
class CoordinatorFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ImageItemBuilder(
            scope.get(null, StateHolder2::class, null),
            scope.get(null, Network2::class, null)
        )
}

/**
 * Makes five lookups in constructor-argument order; Config2 is also requested by ServiceFactory
 * and CoroutineDispatchers by ScreenModelFactory, so each factory receives whatever the scope
 * binds for those types.
 */
class TrackerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        FeedFetcher(
            scope.get(null, Config2::class, null),
            scope.get(null, EditionRemoteApi::class, null),
            scope.get(null, OrderedListFactory::class, null),
            scope.get(null, TagProvider::class, null),
            scope.get(null, CoroutineDispatchers::class, null)
        )
}

/**
 * Needs ConfigHolder8, which WrapperFactory builds from an ImageItemBuilder.
 */
class ServiceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        EditionFeedBrowser(
            scope.get(null, MutationSource::class, null),
            scope.get(null, Config2::class, null),
            scope.get(null, FeedCache::class, null),
            scope.get(null, ConfigHolder8::class, null),
            scope.get(null, FeedbackWidget2::class, null),
            scope.get(null, CoroutineScope::class, null)
        )
}

/**
 * Shares the ImageItemBuilder dependency with WrapperFactory.
 */
class ScreenModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SessionFactory(
            scope.get(null, MyFeedDataSource::class, null),
            scope.get(null, ImageItemBuilder::class, null),
            scope.get(null, RefreshScheduler::class, null),
            scope.get(null, CoroutineDispatchers::class, null),
            scope.get(null, StringSource::class, null)
        )
}
