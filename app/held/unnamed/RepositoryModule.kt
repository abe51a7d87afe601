/*
 * When invoked, registers seven root-scope Kind.Factory definitions into the supplied module. Each
 * is built as a ViewModelDefinition with a null name qualifier and an empty secondary-type list,
 * then wrapped in a Factory. Each is then handled in one of three ways: registerFactory alone,
 * registerFactory followed by applyOptions on a KoinDefinition wrapper, or factoryDefinition plus
 * bind to an extra type. None of the blocks checks isRoot or calls add.
 */
package unnamed

import org.koin.core.definition.Kind

/**
 * The repository module.
 */
internal class RepositoryModule : (DependencyModule?) -> Unit {
    override fun invoke(module: DependencyModule?) {
        // A null module throws NullPointerException from the assertion before any factory is
        // registered.
        val repositoryModule = module!!

        // SportsSpecificSortedDataSource, DelegateProvider and UiDependencyProvider get only
        // registerFactory, with no options step and no extra bound type.
        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                SportsSpecificSortedDataSource::class,
                null,
                FollowingDefinition(),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            repositoryModule.registerFactory(factory)
        }

        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                SectionBuilder::class,
                null,
                RepositoryDefinitions.SectionBuilderDefinition(2),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            repositoryModule.registerFactory(factory)

            // SectionBuilder, CompetitionTabsViewModel and ScoreUpdateViewModel each get this
            // wrapper. It pairs the module with the factory just registered and is passed to
            // applyOptions with null as the second argument.
            applyOptions(
                KoinDefinition<SectionBuilder>(
                    module = repositoryModule,
                    factory = factory
                ),
                null
            )
        }

        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                CompetitionTabsViewModel::class,
                null,
                RepositoryDefinitions.TabsDefinition(2),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            repositoryModule.registerFactory(factory)

            applyOptions(
                KoinDefinition<CompetitionTabsViewModel>(
                    module = repositoryModule,
                    factory = factory
                ),
                null
            )
        }

        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                DelegateProvider::class,
                null,
                FirebaseAuthDefinition(1),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            repositoryModule.registerFactory(factory)
        }

        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                UiDependencyProvider::class,
                null,
                DependencyFactory(1),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            repositoryModule.registerFactory(factory)
        }

        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                ScoreUpdateViewModel::class,
                null,
                RepositoryDefinitions.FilterDefinition(2),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            repositoryModule.registerFactory(factory)

            applyOptions(
                KoinDefinition<ScoreUpdateViewModel>(
                    module = repositoryModule,
                    factory = factory
                ),
                null
            )
        }

        // MatchListViewModel is the only entry not passed to registerFactory directly.
        // factoryDefinition receives the module and the factory twice each, and its result is
        // bound to MatchTabsViewModel.
        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                MatchListViewModel::class,
                null,
                RepositoryDefinitions.MatchListDefinition(2),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            bind(
                factoryDefinition(repositoryModule, factory, repositoryModule, factory, null),
                MatchTabsViewModel::class
            )
        }
    }
}
