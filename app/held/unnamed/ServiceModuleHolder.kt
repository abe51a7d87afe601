/*
 * Declares how to build four services; only the last one has a dependency, which it looks up from
 * the container before constructing its service.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
internal object ServiceModuleHolder {
    /**
     * Built once on first access; registers four services.
     */
    val module: DependencyModule = buildModule {

        factoryOf { factoryContext: ParametersHolder ->
            PlainService()
        }

        factoryOf { factoryContext: ParametersHolder ->
            StandaloneService()
        }

        factoryOf { factoryContext: ParametersHolder ->
            DefaultService()
        }

        factoryOf { factoryContext: ParametersHolder ->
            val splitter: HighlightSplitter = resolveInstance(null, HighlightSplitter::class, null)
            SplitterDependentService(splitter)
        }
    }
}
