/*
 * When invoked, registers six root-scope singleton definitions and one Kind.Factory definition
 * into the supplied module. Each singleton follows the same steps. It builds a ViewModelDefinition
 * with the root scope qualifier, a null name qualifier, a CoreModule bean and an empty
 * secondary-type list, and wraps it in a Koin SingleInstanceFactory. It calls registerFactory,
 * then calls add only for a root module. Last, it hands the result of firstFlow to bind or bindAll
 * along with the extra interface types.
 */
package unnamed

import org.koin.core.definition.Kind

import org.koin.core.instance.SingleInstanceFactory
/**
 * The core module.
 */
internal class CoreModule2 : (DependencyModule?) -> Unit {
    override fun invoke(module: DependencyModule?) {
        // The non-null assertion makes a null module throw NullPointerException before any
        // definition is registered.
        val coreModule = module!!

        // AggregateStore is the only definition here given two extra types, ReadStore and
        // WriteStore, passed together to bindAll.
        SingleInstanceFactory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                AggregateStore::class,
                null,
                CoreModule.AggregateBean(2),
                Kind.Singleton,
                emptyList()
            )
        ).let { single ->
            coreModule.registerFactory(single)
            // registerFactory above runs for every module, but add runs only when isRoot is true;
            // each singleton block below repeats this pairing.
            if (coreModule.isRoot) {
                coreModule.add(single)
            }

            // firstFlow takes the module, the freshly registered factory and null, and its result
            // feeds the binding call below.
            val flow = firstFlow(coreModule, single, null)

            bindAll(
                flow,
                arrayOf(ReadStore::class, WriteStore::class)
            )
        }

        SingleInstanceFactory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                EnabledFlowProvider::class,
                null,
                CoreModule.EnabledBean(2),
                Kind.Singleton,
                emptyList()
            )
        ).let { single ->
            coreModule.registerFactory(single)
            if (coreModule.isRoot) {
                coreModule.add(single)
            }

            val flow = firstFlow(coreModule, single, null)

            // EnabledFlowProvider here and RemoteFlowProvider in the next block are both bound to
            // BooleanFlowProvider2, so two singleton definitions sit behind that one type.
            bind(
                flow,
                BooleanFlowProvider2::class
            )
        }

        SingleInstanceFactory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                RemoteFlowProvider::class,
                null,
                CoreModule.RemoteBean(2),
                Kind.Singleton,
                emptyList()
            )
        ).let { single ->
            coreModule.registerFactory(single)
            if (coreModule.isRoot) {
                coreModule.add(single)
            }

            val flow = firstFlow(coreModule, single, null)

            bind(
                flow,
                BooleanFlowProvider2::class
            )
        }

        SingleInstanceFactory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                SessionThemeProvider::class,
                null,
                CoreModule.SessionBean(2),
                Kind.Singleton,
                emptyList()
            )
        ).let { single ->
            coreModule.registerFactory(single)
            if (coreModule.isRoot) {
                coreModule.add(single)
            }

            val flow = firstFlow(coreModule, single, null)

            bind(
                flow,
                ThemeProvider::class
            )
        }

        // CompetitionRepository is the lone Kind.Factory entry. It uses a plain Factory, skips
        // registerFactory and the isRoot check, and goes through factoryDefinition with the module
        // and factory twice each, then is bound to StateProvider2.
        Factory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                CompetitionRepository::class,
                null,
                CoreModule.CompetitionRepositoryBean(2),
                Kind.Factory,
                emptyList()
            )
        ).let { factory ->
            bind(
                factoryDefinition(coreModule, factory, coreModule, factory, null),
                StateProvider2::class
            )
        }

        SingleInstanceFactory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                BettingParamsProvider::class,
                null,
                CoreModule.BettingParamsBean(2),
                Kind.Singleton,
                emptyList()
            )
        ).let { single ->
            coreModule.registerFactory(single)
            if (coreModule.isRoot) {
                coreModule.add(single)
            }

            val flow = firstFlow(coreModule, single, null)

            // Each of the remaining singletons gets exactly one extra type: SessionThemeProvider
            // to ThemeProvider, BettingParamsProvider to HeadersProvider and
            // UserAttributesProvider to LabelProvider.
            bind(
                flow,
                HeadersProvider::class
            )
        }

        SingleInstanceFactory(
            ViewModelDefinition(
                ScopeRegistry.rootScopeQualifier,
                UserAttributesProvider::class,
                null,
                CoreModule.UserAttributesBean(2),
                Kind.Singleton,
                emptyList()
            )
        ).let { single ->
            coreModule.registerFactory(single)
            if (coreModule.isRoot) {
                coreModule.add(single)
            }

            val flow = firstFlow(coreModule, single, null)

            bind(
                flow,
                LabelProvider::class
            )
        }
    }

}
