/*
 * Holds one shared Koin module whose declarations come from RegisterFactoryModule.
 */
package unnamed

import org.koin.dsl.module
import org.koin.core.module.Module

object LazyHolder3 {
    @JvmField
    val instance: Module = module(moduleDeclaration = RegisterFactoryModule())
}
