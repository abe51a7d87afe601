/*
 * Registers EditionScreenViewModel in a Koin module as an unqualified factory in the root scope,
 * so each resolution builds a new instance through ViewModelFactory(2). The definition is wrapped
 * in a FactoryInstanceFactory and indexed under its primary type only, since it has no secondary
 * types. It is then wrapped in a KoinDefinition with no extra options.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.StringQualifier

@OptIn(KoinInternalApi::class)
class ModuleRegistrar : (Module) -> Unit {
    override fun invoke(module: Module) {
        val beanDefinition = BeanDefinition<EditionScreenViewModel>(
            primaryType = EditionScreenViewModel::class,
            scopeQualifier = StringQualifier("_root_"), // Koin's root scope qualifier (internal to Koin)
            qualifier = null,
            definition = ViewModelFactory(2),
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val builder = FactoryInstanceFactory(
            beanDefinition = beanDefinition,
        )
        module.indexPrimaryType(builder)
        KoinDefinition<EditionScreenViewModel>(
            module = module,
            factory = builder,
        ).onOptions(null)
    }
}
