package unnamed

import org.koin.core.module.Module as DependencyModule
import org.koin.dsl.module

object LazyHolder3 {
    /**
     * Built once, when the object is first accessed, then shared.
     */
    @JvmField
    val instance: DependencyModule = module(moduleDeclaration = RegisterFactoryModule())
}
