/*
 * Supplies dependency factories for a Koin-based module. Each nested class implements
 * invoke(scope, it) and returns a newly built object. Some build it from nothing, others from one,
 * two, three or seven instances fetched from the scope. In every fetching factory, the first
 * lookup uses a key that FactoryKeys.key builds from the scope, a label string, the it argument
 * and the requested class. Each later lookup uses f2d.a with only the class. Every lookup runs
 * before the first result is cast, and a result of the wrong type fails with ClassCastException at
 * its cast. The only state is appModule, which is built from DependencyModule2(1).
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

object AppModule2 {
    /**
     * Built once, when AppModule2 is first accessed, so every later read returns the same value.
     */
    val appModule = buildModule(DependencyModule2(1))

    // ── Stateless factory: no dependencies ──

    class StatelessFactoryA(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        // Reads neither scope nor it. Each call constructs a new instance, and any reuse depends
        // on how the factory is registered, not on this code.
        override fun invoke(scope: Scope, it: yxb): Any {
            return WidgetHtmlSanitizer()
        }
    }

    /**
     * The arity argument goes straight to LambdaImpl and is not read here. The same holds for
     * every factory in this object.
     */
    class StatelessFactoryG(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            return ArticleCache()
        }
    }

    /**
     * Like the other stateless factories, it gives a fresh SystemClockSource on each invoke, with
     * no scope lookup.
     */
    class StatelessFactoryI(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            return SystemClockSource()
        }
    }

    /**
     * Gives a fresh SystemDateProvider on each invoke, with no dependencies.
     */
    class StatelessFactoryJ(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            return SystemDateProvider()
        }
    }

    /**
     * Gives a fresh ThemeHelper on each invoke, with no dependencies.
     */
    class StatelessFactoryL(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            return ThemeHelper()
        }
    }

    /**
     * Builds DateParser with no arguments. ThreeDependencyFactoryO instead receives a DateParser
     * through a scope lookup.
     */
    class StatelessFactoryN(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            return DateParser()
        }
    }

    /**
     * Built exactly like the stateless factories above: a new SingleInstanceProvider on each call
     * and no lookup.
     */
    class StatelessSingleFactoryQ(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            return SingleInstanceProvider()
        }
    }

    /**
     * Gives a fresh ColorSchemeProvider on each invoke, with no dependencies.
     */
    class StatelessSingleFactoryV(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            return ColorSchemeProvider()
        }
    }

    // ── Single-dependency factory: one Get ──

    class SingleDependencyFactoryD(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        /**
         * With only one dependency, the lookup result is cast right away. A non-Config2 result
         * throws before ConfigProvider is constructed.
         */
        override fun invoke(scope: Scope, it: yxb): Any {
            val config = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", Config2::class.java), null) as Config2
            return ConfigProvider(config)
        }
    }

    class SingleDependencyFactoryE(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        /**
         * Uses the same Config2 lookup as SingleDependencyFactoryD but hands the result to
         * ConfigReader, so both factories depend on the same type.
         */
        override fun invoke(scope: Scope, it: yxb): Any {
            val config = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", Config2::class.java), null) as Config2
            return ConfigReader(config)
        }
    }

    class SingleDependencyFactoryP(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        /**
         * Fetches KeyValueStore under the $this$factory label and wraps it in a new
         * SharedPreferencesWrapper.
         */
        override fun invoke(scope: Scope, it: yxb): Any {
            val store = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", KeyValueStore::class.java), null) as KeyValueStore
            return SharedPreferencesWrapper(store)
        }
    }

    // ── Two-dependency factory: two Gets ──

    class TwoDependencyFactoryB(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        /**
         * StatefulDataSource is fetched first, through FactoryKeys.key, and is left uncast until
         * StateHolder4 has also been fetched.
         */
        override fun invoke(scope: Scope, it: yxb): Any {
            val sourceValue = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", StatefulDataSource::class.java), null)
            // The second lookup passes only the class to f2d.a, so it does not use it or the
            // label.
            val stateHolder = scope.get(null, f2d.a(StateHolder4::class.java), null) as StateHolder4
            val source = sourceValue as StatefulDataSource
            // Arguments follow lookup order: the data source first, then the state holder.
            return StatefulRepository(source, stateHolder)
        }
    }

    /**
     * Fetches ClubInfo through FactoryKeys.key and ImageUrlResolverSource through f2d.a, then
     * passes both to ImageUrlResolver in that order.
     */
    class TwoDependencyFactoryH(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            val clubInfoValue = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", ClubInfo::class.java), null)
            val resolverSource = scope.get(null, f2d.a(ImageUrlResolverSource::class.java), null) as ImageUrlResolverSource
            val clubInfo = clubInfoValue as ClubInfo
            return ImageUrlResolver(clubInfo, resolverSource)
        }
    }

    /**
     * Fetches Logger2 through FactoryKeys.key and ErrorHandler through f2d.a, and combines them
     * into a new ScopedDependencies.
     */
    class TwoDependencyFactoryM(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            val loggerValue = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", Logger2::class.java), null)
            val errorHandler = scope.get(null, f2d.a(ErrorHandler::class.java), null) as ErrorHandler
            val logger = loggerValue as Logger2
            return ScopedDependencies(logger, errorHandler)
        }
    }

    /**
     * Here the first key is labelled $this$single rather than $this$factory. FactoryKeys.key
     * receives that label together with it.
     */
    class TwoDependencyFactoryS(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            val dispatchersValue = scope.get(null, FactoryKeys.key(scope, "\$this\$single", it, "it", CoroutineDispatchers::class.java), null)
            val errorHandler = scope.get(null, f2d.a(ErrorHandler::class.java), null) as ErrorHandler
            val dispatchers = dispatchersValue as CoroutineDispatchers
            return ErrorReportingContext(dispatchers, errorHandler)
        }
    }

    /**
     * Also uses the $this$single label, for WorkerComponent. StringSupplier2 comes second and is
     * cast immediately.
     */
    class TwoDependencyFactoryT(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            val workerValue = scope.get(null, FactoryKeys.key(scope, "\$this\$single", it, "it", WorkerComponent::class.java), null)
            val stringSupplier = scope.get(null, f2d.a(StringSupplier2::class.java), null) as StringSupplier2
            val worker = workerValue as WorkerComponent
            return FallbackStringProvider(worker, stringSupplier)
        }
    }

    // ── Three-dependency factory: three Gets ──

    class ThreeDependencyFactoryC(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        /**
         * Three lookups run in order: PreferencesStore, then StateHolder4, then
         * CompletionListener. The casts then run in reverse.
         */
        override fun invoke(scope: Scope, it: yxb): Any {
            val preferencesValue = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", PreferencesStore::class.java), null)
            val stateHolderValue = scope.get(null, f2d.a(StateHolder4::class.java), null)
            // Only this last result is cast on fetch. A wrong type in either earlier result is
            // detected only after CompletionListener has been fetched.
            val completionListener = scope.get(null, f2d.a(CompletionListener::class.java), null) as CompletionListener
            val stateHolder = stateHolderValue as StateHolder4
            val preferences = preferencesValue as PreferencesStore
            return NotificationPermissionStore(preferences, stateHolder, completionListener)
        }
    }

    class ThreeDependencyFactoryK(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            // LabelFormatter receives resources, labels and dateTimeParser in the same order they
            // are looked up.
            val resourcesValue = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", StringResourceProvider::class.java), null)
            val labelsValue = scope.get(null, f2d.a(LabelProvider2::class.java), null)
            val dateTimeParser = scope.get(null, f2d.a(DateTimeParser::class.java), null) as DateTimeParser
            val labels = labelsValue as LabelProvider2
            val resources = resourcesValue as StringResourceProvider
            return LabelFormatter(resources, labels, dateTimeParser)
        }
    }

    class ThreeDependencyFactoryO(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            val formatterValue = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", StringFormatter::class.java), null)
            // DateParser comes from the scope here, rather than being built directly as in
            // StatelessFactoryN.
            val dateParserValue = scope.get(null, f2d.a(DateParser::class.java), null)
            val stateHolder = scope.get(null, f2d.a(StateHolder4::class.java), null) as StateHolder4
            val dateParser = dateParserValue as DateParser
            val formatter = formatterValue as StringFormatter
            return TextRenderer(formatter, dateParser, stateHolder)
        }
    }

    class ThreeDependencyFactoryR(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            // Uses the $this$single label for PreferencesStore, then fetches AuthStore and
            // CoroutineDispatchers by class alone.
            val preferencesValue = scope.get(null, FactoryKeys.key(scope, "\$this\$single", it, "it", PreferencesStore::class.java), null)
            val authStoreValue = scope.get(null, f2d.a(AuthStore::class.java), null)
            val dispatchers = scope.get(null, f2d.a(CoroutineDispatchers::class.java), null) as CoroutineDispatchers
            val authStore = authStoreValue as AuthStore
            val preferences = preferencesValue as PreferencesStore
            return PrefsBackedUserCache(preferences, authStore, dispatchers)
        }
    }

    class ThreeDependencyFactoryU(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        override fun invoke(scope: Scope, it: yxb): Any {
            // Uses the $this$single label for Logger2, then fetches StateHolder4 and ClubInfo by
            // class alone, and builds GraphqlInterceptorTypes from all three.
            val loggerValue = scope.get(null, FactoryKeys.key(scope, "\$this\$single", it, "it", Logger2::class.java), null)
            val stateHolderValue = scope.get(null, f2d.a(StateHolder4::class.java), null)
            val clubInfo = scope.get(null, f2d.a(ClubInfo::class.java), null) as ClubInfo
            val stateHolder = stateHolderValue as StateHolder4
            val logger = loggerValue as Logger2
            return GraphqlInterceptorTypes(logger, stateHolder, clubInfo)
        }
    }

    // ── Seven-dependency factory: seven Gets ──

    class SevenDependencyFactoryF(arity: Int) : LambdaImpl(arity), Function2<Scope, yxb, Any?> {
        /**
         * ClubRepository is keyed through FactoryKeys.key, and the other six lookups use f2d.a,
         * one type each.
         */
        override fun invoke(scope: Scope, it: yxb): Any {
            val clubRepositoryValue = scope.get(null, FactoryKeys.key(scope, "\$this\$factory", it, "it", ClubRepository::class.java), null)
            val feedRepositoryValue = scope.get(null, f2d.a(FeedRepository::class.java), null)
            val analyticsValue = scope.get(null, f2d.a(AnalyticsTracker::class.java), null)
            val debugSettingsValue = scope.get(null, f2d.a(DebugSettings::class.java), null)
            val scoresSourceValue = scope.get(null, f2d.a(ScoresEventSource::class.java), null)
            val trackableValue = scope.get(null, f2d.a(ExtendedTrackable::class.java), null)
            // ActionLogger, the last lookup, is cast on fetch. The six earlier results are cast
            // afterwards in reverse order, so all seven lookups finish before any mismatch among
            // the first six is found.
            val actionLogger = scope.get(null, f2d.a(ActionLogger::class.java), null) as ActionLogger
            val trackable = trackableValue as ExtendedTrackable
            val scoresSource = scoresSourceValue as ScoresEventSource
            val debugSettings = debugSettingsValue as DebugSettings
            val analytics = analyticsValue as AnalyticsTracker
            val feedRepository = feedRepositoryValue as FeedRepository
            val clubRepository = clubRepositoryValue as ClubRepository
            // The positional arguments follow lookup order, from ClubRepository through
            // ActionLogger.
            return MainActivityFlowSource(clubRepository, feedRepository, analytics, debugSettings, scoresSource, trackable, actionLogger)
        }
    }
}
