/*
 * Holds the app's dependency definitions. appModule is built once from ModuleDefinitions(1). Each
 * nested object has the (Scope, ParametersHolder) function shape used by Koin definitions. The
 * factories that take dependencies fetch each one from the scope through line, cast it to the
 * constructor's parameter type and build the object. In three of them the first dependency comes
 * through FactoryKeys.get together with the parameters holder. PlaybackStateListenerFactory and
 * ScopedMapHolderFactory ignore both arguments.
 */
package unnamed

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppModules {

    /**
     * Initialized once, when AppModules is first accessed.
     */
    val appModule: DiModule = ModuleDsl.buildModule(ModuleDefinitions(1))

    object SelectionHolderFactory : Function2<Scope, ParametersHolder, SelectionHolder2> {
        override fun invoke(keyed: Scope, application: ParametersHolder): SelectionHolder2 {
            // Only the Binder2 lookup uses FactoryKeys.get with the factory's parameters; the
            // other two are looked up by class alone.
            val binder = keyed.line(null, FactoryKeys.get(keyed, "\$this\$factory", application, "it", Binder2::class.java), null)
            val valueHolder = keyed.line(null, ValueHolder::class, null)
            val ui = keyed.line(null, CoroutineDispatchers::class, null)
            // Each cast throws ClassCastException if the scope returns a different type, so a
            // wrong binding fails here rather than later.
            return SelectionHolder2(binder as Binder2, valueHolder as ValueHolder, ui as CoroutineDispatchers)
        }
    }

    object ConversationRepositoryFactory : Function2<Scope, ParametersHolder, ConversationRepository> {
        override fun invoke(keyed: Scope, application: ParametersHolder): ConversationRepository {
            val redditRemoteConfig = keyed.line(null, FactoryKeys.get(keyed, "\$this\$factory", application, "it", RemoteConfig::class.java), null)
            val sessionHolder = keyed.line(null, SessionHolder::class, null)
            val context = keyed.line(null, Context::class, null)
            val feedWorkerController = keyed.line(null, WorkerComponent::class, null)
            val contentVisibilityFilter = keyed.line(null, Logger2::class, null)
            // This value is cast at lookup, while the others are cast at the constructor call; a
            // wrong type fails the same way in both cases.
            val recordedAnimationRunner = keyed.line(null, ErrorHandler::class, null) as ErrorHandler
            return ConversationRepository(
                redditRemoteConfig as RemoteConfig,
                sessionHolder as SessionHolder,
                context as Context,
                feedWorkerController as WorkerComponent,
                contentVisibilityFilter as Logger2,
                recordedAnimationRunner,
            )
        }
    }

    object ContextBoundFactory : Function2<Scope, ParametersHolder, NoOpVideoPlayer> {
        override fun invoke(keyed: Scope, application: ParametersHolder): NoOpVideoPlayer {
            // Needs only a Context, which is fetched through FactoryKeys.get and cast at once.
            val dispatcherSpec = keyed.line(null, FactoryKeys.get(keyed, "\$this\$factory", application, "it", Context::class.java), null) as Context
            return NoOpVideoPlayer(dispatcherSpec)
        }
    }

    /**
     * Takes no dependencies and builds a new listener on each invoke.
     */
    object PlaybackStateListenerFactory : Function2<Scope, ParametersHolder, PlaybackStateListener> {
        override fun invoke(keyed: Scope, application: ParametersHolder): PlaybackStateListener {
            return PlaybackStateListener()
        }
    }

    /**
     * Ignores scope and parameters and returns a new holder on each invoke.
     */
    object ScopedMapHolderFactory : Function2<Scope, ParametersHolder, MutableMapHolder> {
        override fun invoke(keyed: Scope, application: ParametersHolder): MutableMapHolder {
            return MutableMapHolder()
        }
    }
}
