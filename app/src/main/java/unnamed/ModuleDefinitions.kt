/*
 * Koin modules. `featureModule` registers factories, a new instance per lookup, for the
 * interactor, mapper and repository. `commonModule` keeps one privacy store and binds
 * `SpanStyleFactory` as `ItemReceptionModels2`.
 */
package unnamed

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val featureModule = module {
    factoryOf(::FeatureInteractor)

    factoryOf(::FeatureMapper)

    factoryOf(::FeatureRepositoryImpl) bind (FeatureRepository::class)
}

val commonModule = module {
    singleOf(::InMemoryPrivacyChoiceStore) bind (PrivacyChoiceStore::class)

    factoryOf(::SpanStyleFactory) bind (ItemReceptionModels2::class)
}
