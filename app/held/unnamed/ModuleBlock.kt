/*
 * Supplies Koin module bodies chosen by moduleId: 0 registers the Firebase analytics classes, and
 * any other value registers the feed repository. Each definition is created under the root
 * qualifier and indexed by its own class. Several are also bound to an interface so they can be
 * resolved through it.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.Unit
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind

class ModuleBlock(val moduleId: Int) : (KoinModule) -> Unit {
    override fun invoke(module: KoinModule) {
        when (moduleId) {
            0 -> with(module) {
                val rootQualifier = KoinScopes.rootQualifier
                // Kind.Factory definitions yield a new instance on every resolution.
                val analyticsFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseAnalytics::class, null, FirebaseAnalyticsDefinition(), Kind.Factory, emptyList()),
                )
                indexPrimaryType(analyticsFactory)
                // FirebaseTracker and, further down, FirebaseScreenTracker are both bound to
                // AnalyticsTracker, so that interface has two providers in this module.
                val trackerFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseTracker::class, null, FirebaseDefinitions.TrackerDefinition(2), Kind.Factory, emptyList()),
                )
                DefinitionBinding.bind(DefinitionIndexing.indexed(this, trackerFactory, this, trackerFactory, null), AnalyticsTracker::class)
                val eventMapperFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseEventMapper::class, null, EventMapperDefinition(), Kind.Factory, emptyList()),
                )
                indexPrimaryType(eventMapperFactory)
                val consentFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseConsentUpdater::class, null, FirebaseDefinitions.ConsentUpdaterDefinition(2), Kind.Factory, emptyList()),
                )
                DefinitionBinding.bind(DefinitionIndexing.indexed(this, consentFactory, this, consentFactory, null), ConsentObserver::class)
                val screenTrackerFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseScreenTracker::class, null, FirebaseDefinitions.ScreenTrackerDefinition(2), Kind.Factory, emptyList()),
                )
                DefinitionBinding.bind(DefinitionIndexing.indexed(this, screenTrackerFactory, this, screenTrackerFactory, null), AnalyticsTracker::class)
                // A second FirebaseScreenTracker definition, built by ScreenLoggerDefinition
                // rather than ScreenTrackerDefinition, is exposed as ScreenLogger.
                val screenLoggerFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseScreenTracker::class, null, FirebaseDefinitions.ScreenLoggerDefinition(2), Kind.Factory, emptyList()),
                )
                DefinitionBinding.bind(DefinitionIndexing.indexed(this, screenLoggerFactory, this, screenLoggerFactory, null), ScreenLogger::class)
                // FirebaseUserSync is reachable as UserObserver, and FirebaseAppTracker below it
                // as AppLifecycleObserver.
                val userSyncFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseUserSync::class, null, FirebaseDefinitions.UserSyncDefinition(2), Kind.Factory, emptyList()),
                )
                DefinitionBinding.bind(DefinitionIndexing.indexed(this, userSyncFactory, this, userSyncFactory, null), UserObserver::class)
                val appTrackerFactory = FactoryInstanceFactory(
                    DefinitionSpec(rootQualifier, FirebaseAppTracker::class, null, FirebaseDefinitions.AppTrackerDefinition(2), Kind.Factory, emptyList()),
                )
                DefinitionBinding.bind(DefinitionIndexing.indexed(this, appTrackerFactory, this, appTrackerFactory, null), AppLifecycleObserver::class)
            }
            else -> with(module) {
                // As a Kind.Singleton, one FeedRepository is kept per container and handed out on
                // every request.
                val repositoryFactory = SingletonProvider(
                    DefinitionSpec(KoinScopes.rootQualifier, FeedRepository::class, null, FeedModules.RepositoryDefinition(2), Kind.Singleton, emptyList()),
                )
                indexPrimaryType(repositoryFactory)
                // The repository is queued for eager creation only when the module is marked
                // createdAtStart; otherwise it is built on first request.
                if (createdAtStart) {
                    prepareForCreationAtStart(repositoryFactory)
                }
                // The same singleton is bound to FeedDataSource, so both types resolve to one
                // instance.
                DefinitionBinding.bind(KoinDefinitions.of(this, repositoryFactory, null), FeedDataSource::class)
            }
        }
    }
}
