/*
 * Builds the Koin module from ModuleInitializer3 and defines three factory functions that each
 * build one object from dependencies looked up in the Scope they are given. Each dependency is
 * looked up by its class alone, so a Scope holding two definitions of one class gives no way to
 * choose between them here.
 */
package unnamed

import org.koin.core.scope.Scope
object AppModules {
    /**
     * Built once, when AppModules is first touched, and kept for the life of the process.
     */
    val module = buildModule(ModuleInitializer3())

    /**
     * Each factory casts p1 to Scope and ignores p2. A p1 of any other type throws
     * ClassCastException, and every dependency is resolved by class alone with no qualifier.
     */
    class ProviderFactory(arity: Int) : LambdaImpl(arity), Function2<Any?, Any?, Any> {
        override fun invoke(
            p1: Any?,
            p2: Any?,
        ): Any {
            p1 as Scope
            // Database is looked up before PlayerApi, so if both lookups fail, the Database
            // failure is the one reported.
            val database = p1.resolve(null as String?, Database::class, null) as Database
            val playerApi = p1.resolve(null as String?, PlayerApi::class, null) as PlayerApi
            return PlayerRepository(database, playerApi)
        }
    }

    class RepositoryFactory(arity: Int) : LambdaImpl(arity), Function2<Any?, Any?, Any> {
        override fun invoke(
            p1: Any?,
            p2: Any?,
        ): Any {
            p1 as Scope
            val remoteConfig = p1.resolve(null as String?, RemoteConfig::class, null) as RemoteConfig
            val featureApi = p1.resolve(null as String?, AnalyticsTracker::class, null) as AnalyticsTracker
            return ServiceHolder3(remoteConfig)
        }
    }

    class UseCaseFactory(arity: Int) : LambdaImpl(arity), Function2<Any?, Any?, Any> {
        override fun invoke(
            p1: Any?,
            p2: Any?,
        ): Any {
            p1 as Scope
            // Asks the scope for ServiceHolder3, the same type that RepositoryFactory builds.
            val settings = p1.resolve(null as String?, ServiceHolder3::class, null) as ServiceHolder3
            val di = p1.resolve(null as String?, RemoteConfig::class, null) as RemoteConfig
            return RepositoryHolder(settings, di)
        }
    }
}
