/*
 * Registers this package's bindings in a Koin module when invoked with it. Entries made with
 * singleOf share one instance per container, entries made with factoryOf or factory build a new
 * one on each lookup, and bind exposes an implementation under its interface type.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind

internal class DependencyModule1 : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.singleOf(::BottomSheetStateImpl) bind BottomSheetState::class
        module.factoryOf(::LaunchChildHelperImpl) bind LaunchChildHelper::class
        module.factoryOf(::ScreenStateFactory)
        // Built by an explicit lambda with a type argument instead of a constructor reference.
        module.factory<WindowSizeClassProvider> { WindowSizeClassProvider() }
        module.singleOf(::ProThemeFlow)
        module.factoryOf(::ScaleFactorProviderImpl) bind ScaleFactorProvider::class
        module.singleOf(::FullScreenVisibilityFlowImpl) bind FullScreenVisibilityFlow::class
        module.factoryOf(::DynamicStringRepositoryImpl) bind DynamicStringRepository::class
        module.factoryOf(::FullscreenImageFlowImpl) bind FullscreenImageFlow::class
    }
}
