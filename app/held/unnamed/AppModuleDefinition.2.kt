/*
 * Sets up the Koin module for the followed-items feature. MySchema and StateFlowHolder are
 * singletons, and every other definition is a factory, several of them bound to an interface.
 * Close callbacks release the schema's database, the service's status timer and the listener
 * registrations.
 */
package unnamed

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val AppModuleDefinition = module {
    singleOf(::MySchema) {
        onClose {
            if (it?.dbInstance != null) {
                it.dbInstance?.close()
            }
        }
    }
    factoryOf(::FollowedItemsDao)
    factoryOf(::FollowedItemsService) {
        onClose {
            // Only the FollowedItemsServiceImpl type has its timer cancelled here.
            if (it is FollowedItemsServiceImpl) {
                it.serviceStatusTimer.cancel()
            }
        }
    }
    factoryOf(::SoHoFollowedItemsListener) {
        onClose {
            it?.removeListeners()
        }
    }
    factoryOf(::ConfigFactoryImpl) bind ConfigFactory::class
    factoryOf(::NotificationFeature)
    // ContentRepositoryImpl is what callers get when they resolve ConfigProvider.
    factoryOf(::ContentRepositoryImpl) bind ConfigProvider::class
    factoryOf(::FollowedItemsMapper)
    factoryOf(::FollowedItemsSyncUseCase)
    factoryOf(::FollowedItemsRemoteSourceImpl) bind FollowedItemsRemoteSource::class
    factoryOf(::FollowingRepositoryImpl) bind FollowingRepository::class
    factoryOf(::FollowStatusProviderImpl) bind FollowStatusProvider::class
    singleOf(::StateFlowHolder)
    factoryOf(::FollowAnalyticsTrackerImpl) bind FollowAnalyticsTracker::class
}
