package unnamed

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.bind
import org.koin.dsl.module

/** Provides [BoundServiceImpl] as [BoundService]. */
val boundServiceModule = module {
    // Builds a new instance on each resolve, injectable by the BoundService type.
    factoryOf(::BoundServiceImpl) bind BoundService::class
}

/** Feature factories, plus [FeatureScopeOwner] scoped to its own scope. */
val featureModule = module {
    factoryOf(::FeatureInteractor)
    factoryOf(::FeatureRepository)
    factoryOf(::FeatureDataSource)
    factory { FeatureMapper() }
    factoryOf(::FeatureUseCase)
    factory { FeatureProvider() }
    scope<FeatureScopeOwner> {
        // Shared within one FeatureScopeOwner scope, unlike the factories above, which build anew
        // each time.
        scopedOf(::FeatureScopeOwner)
    }
}
