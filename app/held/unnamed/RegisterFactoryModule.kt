package unnamed

class RegisterFactoryModule : (DependencyModule) -> Unit {
  override operator fun invoke(module: DependencyModule) {
    // Registers ContactUsViewModel under the root scope qualifier as a Factory, with no secondary
    // types.
    val definition = FactoryDefinitions(1)
    val beanDefinition = BeanDefinition(
      ScopeRegistry.rootScopeQualifier,
      ContactUsViewModel::class,
      null,
      definition,
      DefinitionKind.Factory,
      emptyList(),
    )
    val factory = ContextualValue(beanDefinition)
    module.registerFactory(factory)
  }
}
