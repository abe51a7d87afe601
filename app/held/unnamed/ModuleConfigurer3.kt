/*
 * Koin setup packaged as a function on Module, so a caller applies it with the Module as argument.
 * The constructor's variant chooses which set of definitions is added. Variant 0 adds a single
 * factory. Every other value adds the full search and explore set.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.bind

class ModuleConfigurer3(val variant: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        when (variant) {
            0 -> {
                // Because of bind, this definition can also be resolved as ModuleComponent, not
                // only as ModuleComponentImpl.
                module.factory { ModuleComponentImpl() } bind ModuleComponent::class
            }
            else -> {
                // A factory builds a new instance on each resolution, while single keeps one
                // shared instance per container.
                module.factory { TeamItemMapper() }
                module.factory { ScreenDependencies4() }
                module.factory { ConfigHolder4() }
                module.factory { ContentHolder5() }
                module.single { LoggerHolder() }
                module.factory { TwoPartHolder() }
                module.single { SportfeedsHttpClientWrapper() }
                // Each get() resolves a constructor argument from the same container when this
                // definition is resolved, so its types must be registered too.
                module.factory { ExploreRepository(get()) }
                module.factory { GetTopSearchResults() }
                module.factory { PlaceholderImpl() } bind ExperimentalMarker::class
                module.factory { FeatureDependencies() }
                module.factory { SearchComponents() }
                module.single { ReusableStateHolder() }
                module.factory { SearchRepository(get(), get()) }
                module.factory { SearchFactoryComponent() }
                // This shared engine can also be resolved as FlowBindings.
                module.single { SportfeedsSearchEngine(get(), get(), get()) } bind FlowBindings::class
                module.single { QueryService() }
                module.single { LocaleInfo() } bind PrimaryConfig::class
                module.factory { SearchQueryComponent() }
                module.factory { BoundComponentImpl() } bind BoundComponent::class
                module.factory { SearchScreenComponent() }
                module.factory { LocaleInfo3() } bind LocaleInfoSource::class
            }
        }
    }
}
