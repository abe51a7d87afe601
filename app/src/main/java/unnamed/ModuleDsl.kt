package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

/** Koin's module DSL steps as the app's module files call them: a definition's options and module { }. */
object ModuleDsl {
    fun <T> registerFactory(definition: KoinDefinition<T>, options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> =
        definition.onOptions(options)

    fun <T> applyOptions(definition: KoinDefinition<T>, options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> =
        registerFactory(definition, options)

    fun buildModule(declaration: (Module) -> Unit): Module = org.koin.dsl.module(moduleDeclaration = declaration)

    fun module(declaration: (Module) -> Unit): Module = buildModule(declaration)
}
