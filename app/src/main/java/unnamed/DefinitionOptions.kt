package unnamed

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.dsl.onOptions

/**
 * Two things the app's files call by this name: the shared empty list (selections, conditions, key
 * fields and type lists pass it, or the object itself) and Koin's onOptions step of a definition.
 */
object DefinitionOptions : List<Nothing> by emptyList() {
    val empty: List<Nothing> get() = this
    val DEFAULT: List<Nothing> get() = this
    val Default: List<Nothing> get() = this
    val EMPTY: List<Nothing> get() = this

    fun emptyList(): List<Nothing> = this

    fun <T> configure(definition: KoinDefinition<T>, options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> =
        definition.onOptions(options)

    fun <T> withOptions(definition: KoinDefinition<T>, options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> =
        definition.onOptions(options)

    fun <T> apply(definition: KoinDefinition<T>, options: (BeanDefinition<T>.() -> Unit)?): KoinDefinition<T> =
        definition.onOptions(options)
}
