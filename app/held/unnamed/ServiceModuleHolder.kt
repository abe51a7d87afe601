package unnamed

internal object ServiceModuleHolder {
    /**
     * Built once on first access; registers four services.
     */
    val module: DependencyModule = buildModule {

        factoryOf { factoryContext: FactoryContext ->
            PlainService()
        }

        factoryOf { factoryContext: FactoryContext ->
            StandaloneService()
        }

        factoryOf { factoryContext: FactoryContext ->
            DefaultService()
        }

        factoryOf { factoryContext: FactoryContext ->
            val splitter: HighlightSplitter = resolveInstance(null, HighlightSplitter::class, null)
            SplitterDependentService(splitter)
        }
    }
}
