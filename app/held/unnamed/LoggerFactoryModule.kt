package unnamed

class LoggerFactoryModule : Function1<DependencyModule, Unit> {

    /**
     * Factory kind means each resolution builds a new Logger2. It is registered in the root scope
     * with no qualifier.
     */
    override fun invoke(module: DependencyModule) {

        module.registerFactory(
            ContextualValue(
                provision = BeanDefinition(
                    scopeQualifier = ScopeRegistry.ROOT_QUALIFIER,
                    qualifier = null,
                    definition = {
                        Logger2()
                    },
                    kind = BeanKind.Factory,
                    options = DefinitionOptions.EMPTY,
                    kClass = Logger2::class
                )
            )
        )
    }
}
