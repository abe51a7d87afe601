/*
 * Runs one of two setup steps, chosen by index. Index 0 registers a JSON format on a serialization
 * config builder. Any other index fills a dependency module with the sports definitions. Each
 * definition is wrapped in a factory or singleton provider and registered on the module.
 * Singletons are also queued for eager creation when the module's createdAtStart flag is set. All
 * definitions use the root scope qualifier, a null name qualifier and no secondary types. The day
 * picker is afterwards bound to DayPickerSource as well.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.Kind

class SportsModuleInstaller(val index: Int) : Function1<Any?, Unit> {

    /**
     * The expected type of p1 depends on index, so an argument of the wrong type fails the cast
     * with a ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            // Registers the JSON format on the serialization config
            0 -> JsonRegistration.register(p1 as SerializationConfig.Builder, JsonFormat.create(JsonFormatSetup(1)))

            // Registers the sports definitions into the module
            else -> {
                val module = p1 as DependencyModule
                // Shared by every definition below, so all of them sit in the root scope.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val factoryKind = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()

                // Factory kind means Koin builds a new ItemProvider on each request. The null
                // third argument is the missing name qualifier.
                val itemProvider = FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, ItemProvider::class, null, SportsDefinitions.ItemProviderDefinition(2), factoryKind, noSecondaryTypes)
                )
                module.register(itemProvider)
                // Factories take their options through DefinitionOptions with null options.
                // Singletons skip this step and use the createdAtStart check instead.
                DefinitionOptions.apply(ModuleDefinition(module, itemProvider), null)

                val singletonKind = Kind.Singleton
                val conversationSession = SingletonProvider(
                    BeanDefinition(rootQualifier, ConversationSession::class, null, ConversationSessionDefinition(2), singletonKind, noSecondaryTypes)
                )
                module.register(conversationSession)
                // Read once and reused for every singleton below, so all of them follow the
                // module's eager-start flag.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.registerForStart(conversationSession)
                }

                val screenBinding = FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, ScreenBinding::class, null, SportsDefinitions.ScreenBindingDefinition(2), factoryKind, noSecondaryTypes)
                )
                module.register(screenBinding)
                DefinitionOptions.apply(ModuleDefinition(module, screenBinding), null)

                val matchListForDate = FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, GetMatchListForDate::class, null, SportsDefinitions.MatchListDefinition(2), factoryKind, noSecondaryTypes)
                )
                module.register(matchListForDate)
                DefinitionOptions.apply(ModuleDefinition(module, matchListForDate), null)

                val dayPicker = SingletonProvider(
                    BeanDefinition(rootQualifier, DayPicker::class, null, SportsDefinitions.DayPickerDefinition(2), singletonKind, noSecondaryTypes)
                )
                module.register(dayPicker)
                if (createdAtStart) {
                    module.registerForStart(dayPicker)
                }
                // Adds DayPickerSource as an extra type, so a request for either type returns the
                // same singleton.
                DefinitionBinds.bind(SingleDefinitions.create(module, dayPicker, null), DayPickerSource::class)

                val sportsSettings = SingletonProvider(
                    BeanDefinition(rootQualifier, SportsSettings::class, null, SportsSettingsDefinition(), singletonKind, noSecondaryTypes)
                )
                module.register(sportsSettings)
                if (createdAtStart) {
                    module.registerForStart(sportsSettings)
                }

                val sportsConfig = SingletonProvider(
                    BeanDefinition(rootQualifier, SportsConfig::class, null, SportsConfigDefinition(), singletonKind, noSecondaryTypes)
                )
                module.register(sportsConfig)
                if (createdAtStart) {
                    module.registerForStart(sportsConfig)
                }

                // Same factory pattern as the first definition: a new UrlConfig is built per
                // request.
                val urlConfig = FactoryInstanceFactory(
                    BeanDefinition(rootQualifier, UrlConfig::class, null, SportsDefinitions.UrlConfigDefinition(2), factoryKind, noSecondaryTypes)
                )
                module.register(urlConfig)
                DefinitionOptions.apply(ModuleDefinition(module, urlConfig), null)
            }
        }
    }
}
