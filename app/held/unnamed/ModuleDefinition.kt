/*
 * Builds the dependency definitions for a Koin module. invoke receives the module and creates four
 * factory bean definitions, for EventRouter, ContentRepository, PreferencesRepository and
 * LiveMatchTracker. Each definition is wrapped in a ContextualValue before registration. The
 * EventRouter definition is registered through FactoryOptionsBuilder and then bound to
 * HandlerRegistry. The other three follow one shared pattern: registerFactory, then applyOptions
 * on a KoinDefinition wrapper.
 */
package unnamed

import org.koin.core.definition.BeanDefinition

import org.koin.core.definition.Kind
import androidx.compose.ui.text.TextLayoutResult
/**
 * kind 0 registers the four definitions below into the given ModuleDsl; any other kind only casts
 * the argument to TextLayoutResult and does nothing else.
 */
class ModuleDefinition(val kind: Int) : Function1<Any?, Unit> {
    /**
     * invoke returns Unit on both paths. Each branch starts with a cast of the argument, so a
     * value of the wrong type fails with ClassCastException before any definition is built.
     */
    override fun invoke(any: Any?): Unit {
        return when (kind) {
            0 -> {
                val module = any as ModuleDsl
                run {
                    val instanceFactory = EventRouterFactory(2)
                    // Every definition in this branch is declared under this same root qualifier,
                    // so all four live in the root scope.
                    val scope1 = ScopeRegistry.ROOT_QUALIFIER
                    // Each definition uses the root qualifier, a Factory kind, no name (null) and
                    // an empty list of extra types.
                    val beanDefinition = BeanDefinition(
                        scope1,
                        ClassRefs.kotlinClass(EventRouter::class.java),
                        null,
                        instanceFactory,
                        Kind.Factory,
                        EmptyTypeList.INSTANCE
                    )
                    // The wrapper is passed to register, and register's result is then handed to
                    // bind, so the extra HandlerRegistry type is added to this EventRouter
                    // registration.
                    val factory1 = ContextualValue(beanDefinition)
                    // Also bound to the handler registry type
                    ModuleLoader.bind(
                        FactoryOptionsBuilder.register(module, factory1, module, factory1, null),
                        ClassRefs.kotlinClass(HandlerRegistry::class.java)
                    )
                }
                run {
                    val instanceFactory = ContentRepositoryFactory(2)
                    val scope1 = ScopeRegistry.ROOT_QUALIFIER
                    val beanDefinition = BeanDefinition(
                        scope1,
                        ClassRefs.kotlinClass(ContentRepository::class.java),
                        null,
                        instanceFactory,
                        Kind.Factory,
                        EmptyTypeList.INSTANCE
                    )
                    val factory1 = ContextualValue(beanDefinition)
                    // The definition is registered on the module before applyOptions receives it;
                    // applyOptions gets a KoinDefinition pairing the module with this same
                    // wrapper, plus null options.
                    module.registerFactory(factory1)
                    DefinitionSupport.applyOptions(KoinDefinition(module, factory1), null)
                }
                run {
                    val instanceFactory = PreferencesRepositoryFactory(2)
                    val scope1 = ScopeRegistry.ROOT_QUALIFIER
                    val beanDefinition = BeanDefinition(
                        scope1,
                        ClassRefs.kotlinClass(PreferencesRepository::class.java),
                        null,
                        instanceFactory,
                        Kind.Factory,
                        EmptyTypeList.INSTANCE
                    )
                    val factory1 = ContextualValue(beanDefinition)
                    module.registerFactory(factory1)
                    DefinitionSupport.applyOptions(KoinDefinition(module, factory1), null)
                }
                // Built like the two blocks above it, for LiveMatchTracker; like them, it binds no
                // extra type, unlike the EventRouter block.
                run {
                    val instanceFactory = LiveMatchTrackerFactory(2)
                    val scope1 = ScopeRegistry.ROOT_QUALIFIER
                    val beanDefinition = BeanDefinition(
                        scope1,
                        ClassRefs.kotlinClass(LiveMatchTracker::class.java),
                        null,
                        instanceFactory,
                        Kind.Factory,
                        EmptyTypeList.INSTANCE
                    )
                    val factory1 = ContextualValue(beanDefinition)
                    module.registerFactory(factory1)
                    DefinitionSupport.applyOptions(KoinDefinition(module, factory1), null)
                }
                Unit
            }
            else -> {
                // The argument must be a TextLayoutResult, otherwise this cast throws; the value is
                // otherwise unused.
                val it = any as TextLayoutResult
                Unit
            }
        }
    }
}
