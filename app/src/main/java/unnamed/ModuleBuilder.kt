package unnamed

import org.koin.core.module.Module

/** Koin's module { } as the app's module files call it: the declarations run on a new module. */
object ModuleBuilder {
    fun buildModule(declaration: (Module) -> Unit): Module = org.koin.dsl.module(moduleDeclaration = declaration)

    fun module(declaration: (Module) -> Unit): Module = buildModule(declaration)

    fun build(declaration: (Module) -> Unit): Module = buildModule(declaration)
}
