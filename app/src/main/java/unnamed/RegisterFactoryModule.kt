/*
 * Registers ContactUsViewModel in a Koin module as a root-scope factory, so each request runs
 * FactoryDefinitions(1) to build a new instance.
 */
package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.StringQualifier
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
class RegisterFactoryModule : (Module) -> Unit {
  override operator fun invoke(module: Module) {
    val definition = FactoryDefinitions(1)
    val beanDefinition = BeanDefinition(
      StringQualifier("_root_") /* Koin's root scope qualifier (internal to Koin) */,
      ContactUsViewModel::class,
      null,
      definition,
      Kind.Factory,
      emptyList(),
    )
    val factory = FactoryInstanceFactory(beanDefinition)
    // The factory is indexed only under its primary type, because the definition lists no
    // secondary types and no qualifier.
    module.indexPrimaryType(factory)
  }
}
