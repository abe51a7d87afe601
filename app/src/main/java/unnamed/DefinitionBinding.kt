package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind

/** Koin's definition of a module and its factory, and its bind to a further type, as the app's module files call them. */
object DefinitionBinding {
    operator fun <T> invoke(module: Module, factory: InstanceFactory<T>): KoinDefinition<T> = KoinDefinition(module, factory)

    fun <T> createBoundFlow(module: Module, factory: InstanceFactory<T>, options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> =
        KoinDefinition(module, factory).onOptions(options)

    fun <S : Any> bind(definition: KoinDefinition<out S>, clazz: KClass<S>): KoinDefinition<out S> = definition.bind(clazz)
}
