/*
 * Builds one Koin module from ModuleRegistrar, once, on first access to ScreenModule.
 */
package unnamed

import org.koin.dsl.module
import org.koin.core.module.Module

object ScreenModule {

    val module: Module

    init {
        module = module(moduleDeclaration = ModuleRegistrar())
    }
}
