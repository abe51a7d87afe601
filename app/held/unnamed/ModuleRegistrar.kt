package unnamed

/**
 * Registers EditionScreenViewModel as a factory, so each lookup builds a new instance.
 */
class ModuleRegistrar : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Root scope, no qualifier and no secondary types, so it resolves only by its own class.
        val beanDefinition = BeanDefinition<EditionScreenViewModel>(
            primaryType = EditionScreenViewModel::class,
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            qualifier = null,
            definition = ViewModelFactory(2),
            kind = Kind.Factory,
            secondaryTypes = emptyList(),
        )
        val builder = FactoryInstanceFactory(
            beanDefinition = beanDefinition,
        )
        module.registerFactory(builder)
        KoinDefinition<EditionScreenViewModel>(
            module = module,
            factory = builder,
        ).applyOptions(null)
    }
}
