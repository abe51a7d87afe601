package unnamed

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory as ContextualValue
import org.koin.core.module.Module as DependencyModule
import org.koin.core.qualifier.StringQualifier

@OptIn(KoinInternalApi::class)
class RegisterFactoryModule : (DependencyModule) -> Unit {
  override operator fun invoke(module: DependencyModule) {
    // Registers ContactUsViewModel under the root scope qualifier as a Factory, with no secondary
    // types.
    val definition = FactoryDefinitions(1)
    val beanDefinition = BeanDefinition(
      StringQualifier("_root_") /* Koin's root scope qualifier (internal to Koin) */,
      ContactUsViewModel::class,
      null,
      definition,
      Kind.Factory,
      emptyList(),
    )
    val factory = ContextualValue(beanDefinition)
    module.indexPrimaryType(factory)
  }
}
