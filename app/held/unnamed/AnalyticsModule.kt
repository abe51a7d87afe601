/*
 * Registers six object factories in one module block; each is a function that takes a Koin Scope
 * and a ParametersHolder and returns a newly built object. Every factory looks up its constructor
 * dependencies with resolve on the scope, casts each result to a non-null type, and passes the
 * results straight to a constructor, keeping no state between calls. The first lookup in each
 * factory builds its key with FactoryKeys.checkedClass, which also receives the parameters holder.
 * Any further lookups use KotlinClasses.of with the class alone. The module value is created once,
 * when the object is first initialised, and the factories run each time the container invokes
 * them.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsModule {
    /**
     * Six factories are registered. Analytics5 is registered twice, and both factories build it
     * from Logger2 alone.
     */
    val module = ModuleBlock { module ->
        module.configurator<FirebaseAnalyticsTracker?>(FirebaseAnalyticsFactory())
        // This is the only registration whose factory names its scope parameter `$this$single`,
        // but that scope is used exactly like the scope in the other factories.
        module.configurator<MyFeedViewModel?>(ViewModelFactory())
        module.configurator<Analytics5?>(RepositoryFactory())
        // Both Analytics5 factories do the same lookup and produce the same result, so deleting
        // either one still leaves an Analytics5 registration in this module.
        module.configurator<Analytics5?>(AlternateRepositoryFactory())
        module.configurator<CrashReporter?>(CompositeFactory())
        module.configurator<ConsentUpdater?>(ServiceFactory())
    }
    /**
     * Wraps the resolved FirebaseAnalytics instance in a FirebaseAnalyticsTracker and builds a new
     * tracker on every invocation.
     */
    private class FirebaseAnalyticsFactory : Function2<Scope, ParametersHolder, FirebaseAnalyticsTracker> {
        override fun invoke(
            `$this$factory`: Scope,
            it: ParametersHolder
        ): FirebaseAnalyticsTracker {
            // The nullable result is cast to a non-null type, so a missing FirebaseAnalytics
            // binding throws here instead of producing a tracker.
            val analytics = (`$this$factory`.resolve<FirebaseAnalytics?>(
                null,
                FactoryKeys.checkedClass(`$this$factory`, "\$this\$factory", it, "it", FirebaseAnalytics::class.java),
                null
            )) as FirebaseAnalytics
            return FirebaseAnalyticsTracker(analytics)
        }
    }
    private class ViewModelFactory : Function2<Scope, ParametersHolder, MyFeedViewModel> {
        override fun invoke(
            `$this$single`: Scope,
            it: ParametersHolder
        ): MyFeedViewModel {
            // The arguments are positional, so their order follows MyFeedViewModel's constructor:
            // crash logger, config, view contract, label formatter, then coroutine scope.
            val eventContext = `$this$single`
            // All five dependencies are resolved from one context. Any lookup that yields null
            // fails its cast and stops construction.
            return MyFeedViewModel((eventContext.resolve<CrashlyticsLogger2?>(
                null,
                FactoryKeys.checkedClass(`$this$single`, "\$this\$factory", it, "it", CrashlyticsLogger2::class.java),
                null
            )) as CrashlyticsLogger2, eventContext.resolve<Config2?>(
                null,
                KotlinClasses.of(Config2::class.java),
                null
            ) as Config2, eventContext.resolve<ViewContractMarker?>(
                null,
                KotlinClasses.of(ViewContractMarker::class.java),
                null
            ) as ViewContractMarker, eventContext.resolve<LabelFormatter?>(
                null,
                KotlinClasses.of(LabelFormatter::class.java),
                null
            ) as LabelFormatter, eventContext.resolve<CoroutineScope?>(
                null,
                KotlinClasses.of(CoroutineScope::class.java),
                null
            ) as CoroutineScope)
        }
    }
    private class RepositoryFactory : Function2<Scope, ParametersHolder, Analytics5> {
        override fun invoke(
            `$this$factory`: Scope,
            it: ParametersHolder
        ): Analytics5 {
            // Each call builds a new Analytics5 around whatever Logger2 the scope returns for that
            // key.
            return Analytics5((`$this$factory`.resolve<Logger2?>(
                null,
                FactoryKeys.checkedClass(`$this$factory`, "\$this\$factory", it, "it", Logger2::class.java),
                null
            )) as Logger2)
        }
    }
    private class AlternateRepositoryFactory : Function2<Scope, ParametersHolder, Analytics5> {
        override fun invoke(
            `$this$factory`: Scope,
            it: ParametersHolder
        ): Analytics5 {
            return Analytics5((`$this$factory`.resolve<Logger2?>(
                null,
                FactoryKeys.checkedClass(`$this$factory`, "\$this\$factory", it, "it", Logger2::class.java),
                null
            )) as Logger2)
        }
    }
    /**
     * Builds a CrashReporter from three resolved dependencies in the order config, Logger2,
     * CrashlyticsLogger2. If any lookup fails its cast, construction stops before a reporter
     * exists, so no partly built reporter is returned.
     */
    private class CompositeFactory : Function2<Scope, ParametersHolder, CrashReporter> {
        override fun invoke(
            `$this$factory`: Scope,
            it: ParametersHolder
        ): CrashReporter {
            val eventContext = `$this$factory`
            // The config is checked against the factory arguments. Logger2 and CrashlyticsLogger2
            // are resolved by class alone.
            return CrashReporter((eventContext.resolve<CrashReporterConfig?>(
                null,
                FactoryKeys.checkedClass(`$this$factory`, "\$this\$factory", it, "it", CrashReporterConfig::class.java),
                null
            )) as CrashReporterConfig, eventContext.resolve<Logger2?>(
                null,
                KotlinClasses.of(Logger2::class.java),
                null
            ) as Logger2, eventContext.resolve<CrashlyticsLogger2?>(
                null,
                KotlinClasses.of(CrashlyticsLogger2::class.java),
                null
            ) as CrashlyticsLogger2)
        }
    }
    /**
     * Has the same lookup-and-cast shape as RepositoryFactory, but passes the Logger2 into a
     * ConsentUpdater.
     */
    private class ServiceFactory : Function2<Scope, ParametersHolder, ConsentUpdater> {
        override fun invoke(
            `$this$factory`: Scope,
            it: ParametersHolder
        ): ConsentUpdater {
            // ConsentUpdater needs only a Logger2.
            return ConsentUpdater((`$this$factory`.resolve<Logger2?>(
                null,
                FactoryKeys.checkedClass(`$this$factory`, "\$this\$factory", it, "it", Logger2::class.java),
                null
            )) as Logger2)
        }
    }
}
