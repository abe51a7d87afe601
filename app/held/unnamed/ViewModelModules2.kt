/*
 * Holds viewModelModule, built from ViewModelModuleInitializer, plus definition lambdas. Each
 * lambda takes a Scope and ParametersHolder and returns a new instance, wiring in dependencies
 * looked up from the scope by class. None of them reads its parameters. Each lookup is cast to the
 * requested type, so a missing or mismatched binding fails at scope.get or at the cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object ViewModelModules {
    @JvmField
    val viewModelModule: DependencyModule = ModuleBuilder.buildModule(ViewModelModuleInitializer(0))

    /**
     * Builds a SkipTimestampStore from the scope's MessageStorage and AppLogger, in that order.
     */
    class SkipTimestampStoreDefinition(arity: Int) :
        Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            val messageStorage = scope.get(null, MessageStorage::class, null) as MessageStorage
            val logger = scope.get(null, AppLogger::class, null) as AppLogger
            return SkipTimestampStore(messageStorage, logger)
        }
    }

    /**
     * Needs nothing from the scope and returns a fresh SdkVersionProvider on each call.
     */
    class SdkVersionProviderDefinition(arity: Int) :
        Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return SdkVersionProvider()
        }
    }

    /**
     * Returns a new LocalStateHolder on each call, so no state is shared between resolutions.
     */
    class LocalStateHolderDefinition(arity: Int) :
        Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            return LocalStateHolder()
        }
    }

    /**
     * The constructor takes ErrorReporter, ActivityBridge and ChannelHolder in that positional
     * order. The local names do not always match the looked-up types.
     */
    class ScreenFactoryDefinition(arity: Int) :
        Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            val errorReporter = scope.get(null, ErrorReporter::class, null) as ErrorReporter
            val resources = scope.get(null, ActivityBridge::class, null) as ActivityBridge
            val errorsChannel = scope.get(null, ChannelHolder::class, null) as ChannelHolder
            return ScreenFactory(errorReporter, resources, errorsChannel)
        }
    }

    /**
     * The six lookups are passed to the constructor in the order fetched: CzSupplier,
     * RemoteConfig, LabelFormatter, UuidGenerator, TimeSource, BettingConfigStore. Several local
     * names differ from their types, so match arguments by type when editing.
     */
    class ForcedUpdateCheckerDefinition(arity: Int) :
        Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            val keyboxCache = scope.get(null, CzSupplier::class, null) as CzSupplier
            val featureModuleConfig = scope.get(null, RemoteConfig::class, null) as RemoteConfig
            val clock = scope.get(null, LabelFormatter::class, null) as LabelFormatter
            val uuidGenerator = scope.get(null, UuidGenerator::class, null) as UuidGenerator
            val eventProvider = scope.get(null, TimeSource::class, null) as TimeSource
            val bettingConfigStore = scope.get(null, BettingConfigStore::class, null) as BettingConfigStore
            return ForcedUpdateChecker(keyboxCache, featureModuleConfig, clock, uuidGenerator, eventProvider, bettingConfigStore)
        }
    }

    /**
     * Builds a ConsentController from ActivityBridge, ActivityHostFactory and TimeSource, in that
     * order.
     */
    class ConsentControllerDefinition(arity: Int) :
        Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
        override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
            val activityProvider = scope.get(null, ActivityBridge::class, null) as ActivityBridge
            val activityHostFacade = scope.get(null, ActivityHostFactory::class, null) as ActivityHostFactory
            val eventProvider = scope.get(null, TimeSource::class, null) as TimeSource
            return ConsentController(activityProvider, activityHostFacade, eventProvider)
        }
    }
}
