package unnamed

import org.koin.core.module.Module as DependencyModule
import org.koin.dsl.module

object ScreenModule {

    val module: DependencyModule

    /**
     * Built once on first access of the object and then shared.
     */
    init {
        module = module(moduleDeclaration = ModuleRegistrar())
    }
}
