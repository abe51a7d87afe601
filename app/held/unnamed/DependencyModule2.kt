/*
 * Fills a Koin-based DependencyModule with definitions when invoked, choosing one of two fixed
 * sets by the integer type. A type of 0 gives the CompositionKey and CommentSubmitter singletons,
 * and any other value gives the larger app-wide set. Each definition pairs a DependencyDefinition
 * (root scope, class, null third argument, a definition object, a Koin Kind and the empty
 * secondary type list) with a SingleFactory for Kind.Singleton or a NewInstanceFactory for
 * Kind.Factory. That pair is handed to registerFactory, directly or through
 * registerFactoryDefinition. Singletons are also passed to addFactory when module.isRoot is true,
 * and many definitions then go through withOptions or bind, all mutating the module in place.
 */
package unnamed

import kotlinx.datetime.TimeZone
import org.koin.core.definition.Kind

/**
 * Implementing Function1<DependencyModule, Unit> lets an instance be passed anywhere a
 * (DependencyModule) -> Unit function is expected. The type value is fixed at construction and is
 * read only by invoke.
 */
class DependencyModule2(val type: Int) : Function1<DependencyModule, Unit> {
    override fun invoke(module: DependencyModule) {
        // Only 0 is matched explicitly, so every other value, including negatives, takes the else
        // branch: type = 1 and type = 42 register exactly the same definitions.
        when (type) {
            0 -> {
                val rootScope = Qualifiers.rootScope
                val singletonKind = Kind.Singleton
                // No definition in this branch starts with secondary types, and none gets a bind
                // call here.
                val secondaryTypes = EmptyTypeList

                val compositionKeyFactory = SingleFactory(
                    DependencyDefinition(rootScope, CompositionKey::class, null, ModuleDefinitions(0), singletonKind, secondaryTypes),
                )
                module.registerFactory(compositionKeyFactory)
                // Read once and reused for both singletons. When isRoot is false, neither one is
                // passed to addFactory, but both are still registered through registerFactory.
                val createdAtStart = module.isRoot
                if (createdAtStart) {
                    module.addFactory(compositionKeyFactory)
                }

                // Takes the same steps as the CompositionKey singleton, then also goes through
                // withOptions with a null second argument, which CompositionKey does not.
                val commentSubmitterFactory = SingleFactory(
                    DependencyDefinition(rootScope, CommentSubmitter::class, null, CommentModule.SubmitterDefinition(2), singletonKind, secondaryTypes),
                )
                module.registerFactory(commentSubmitterFactory)
                if (createdAtStart) {
                    module.addFactory(commentSubmitterFactory)
                }
                withOptions(DefinitionBinding(module, commentSubmitterFactory), null)
            }

            else -> {
                val appModule = AppModule2.appModule
                val rootScope = Qualifiers.rootScope
                val factoryKind = Kind.Factory
                // One empty secondary type list serves every definition below; the extra types a
                // definition is tied to come only from the bind calls that follow it.
                val secondaryTypes = EmptyTypeList

                // The logger, DateTimeParser, TimeZone, LabelProvider and StringResourceProvider
                // definitions get only registerFactory, with neither withOptions nor bind.
                val loggerFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, TaggedLogger::class, null, ModuleDefinitions(1), factoryKind, secondaryTypes),
                )
                module.registerFactory(loggerFactory)

                val imageUrlResolverFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, ImageUrlResolver::class, null, AppModule2.ImageUrlResolverDefinition(2), factoryKind, secondaryTypes),
                )
                // registerFactoryDefinition receives the module and the factory twice each, plus a
                // null. Its result goes to bind, so the ImageUrlResolver definition is also tied
                // to ImageUrlProvider. The clock, UTC offset, preferences, scheduler, calendar,
                // flow source, locale and icon definitions follow this same pattern.
                bind(registerFactoryDefinition(module, imageUrlResolverFactory, module, imageUrlResolverFactory, null), ImageUrlProvider::class)

                val clockSourceFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, SystemClockSource::class, null, AppModule2.SystemClockSourceDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, clockSourceFactory, module, clockSourceFactory, null), ClockSource::class)

                val utcOffsetProviderFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, SystemUtcOffsetProvider::class, null, AppModule2.SystemUtcOffsetProviderDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, utcOffsetProviderFactory, module, utcOffsetProviderFactory, null), UtcOffsetProvider::class)

                // Declared here because the date provider is the first singleton in this branch.
                // It is reused for every later singleton.
                val singletonKind = Kind.Singleton
                val dateProviderFactory = SingleFactory(
                    DependencyDefinition(rootScope, SystemDateProvider::class, null, AppModule2.SystemDateProviderDefinition(2), singletonKind, secondaryTypes),
                )
                module.registerFactory(dateProviderFactory)
                // Computed once and reused for all six singletons in this branch: date provider,
                // user cache, share handler, string provider, interceptor types and poll
                // scheduler.
                val createdAtStart = module.isRoot
                if (createdAtStart) {
                    module.addFactory(dateProviderFactory)
                }
                // Singletons are bound through singleDefinition instead of
                // registerFactoryDefinition. This happens only after registerFactory and the
                // conditional addFactory have already run.
                bind(singleDefinition(module, dateProviderFactory, null), DateProvider::class)

                val bannerControllerFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, BannerController::class, null, AppModule2.BannerControllerDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(bannerControllerFactory)
                // Definitions that have no extra type go through DefinitionBinding and withOptions
                // with a null second argument. BannerController, MatchRepository,
                // ScopedDependencies, DateParser, TextRenderer, HtmlSanitizer,
                // NotificationPermissionStore, ErrorFormatter, the interceptor types and
                // PollScheduler all use this step.
                withOptions(DefinitionBinding(module, bannerControllerFactory), null)

                val matchRepositoryFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, MatchRepository::class, null, AppModule2.MatchRepositoryDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(matchRepositoryFactory)
                withOptions(DefinitionBinding(module, matchRepositoryFactory), null)

                val userCacheFactory = SingleFactory(
                    DependencyDefinition(rootScope, PrefsBackedUserCache::class, null, AppModule2.PrefsBackedUserCacheDefinition(2), singletonKind, secondaryTypes),
                )
                module.registerFactory(userCacheFactory)
                if (createdAtStart) {
                    module.addFactory(userCacheFactory)
                }
                bind(singleDefinition(module, userCacheFactory, null), UserCache::class)

                val scopedDependenciesFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, ScopedDependencies::class, null, AppModule2.ScopedDependenciesDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(scopedDependenciesFactory)
                withOptions(DefinitionBinding(module, scopedDependenciesFactory), null)

                val dateParserFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, DateParser::class, null, AppModule2.DateParserDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(dateParserFactory)
                withOptions(DefinitionBinding(module, dateParserFactory), null)

                val textRendererFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, TextRenderer::class, null, AppModule2.TextRendererDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(textRendererFactory)
                withOptions(DefinitionBinding(module, textRendererFactory), null)

                // Unlike most entries, this definition object takes no constructor argument.
                // TimeZone here is the kotlinx.datetime type.
                val dateTimeParserFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, DateTimeParser::class, null, DateTimeParserDefinition(), factoryKind, secondaryTypes),
                )
                module.registerFactory(dateTimeParserFactory)

                val preferencesFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, SharedPreferencesWrapper::class, null, AppModule2.SharedPreferencesWrapperDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, preferencesFactory, module, preferencesFactory, null), PreferencesStore::class)

                val shareHandlerFactory = SingleFactory(
                    DependencyDefinition(rootScope, ChooserShareHandler::class, null, AppModule2.ChooserShareHandlerDefinition(2), singletonKind, secondaryTypes),
                )
                module.registerFactory(shareHandlerFactory)
                if (createdAtStart) {
                    module.addFactory(shareHandlerFactory)
                }
                bind(singleDefinition(module, shareHandlerFactory, null), ShareProvider::class)

                val timeZoneFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, TimeZone::class, null, TimeZoneDefinition(), factoryKind, secondaryTypes),
                )
                module.registerFactory(timeZoneFactory)

                val labelProviderFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, LabelProvider::class, null, LabelProviderDefinition(0), factoryKind, secondaryTypes),
                )
                module.registerFactory(labelProviderFactory)

                val stringResourceProviderFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, StringResourceProvider::class, null, StringResourceProviderDefinition(0), factoryKind, secondaryTypes),
                )
                module.registerFactory(stringResourceProviderFactory)

                val sanitizerFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, HtmlSanitizer::class, null, AppModule2.HtmlSanitizerDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(sanitizerFactory)
                withOptions(DefinitionBinding(module, sanitizerFactory), null)

                val schedulerFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, DelayedActionScheduler::class, null, AppModule2.DelayedActionSchedulerDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, schedulerFactory, module, schedulerFactory, null), RefreshScheduler::class)

                val permissionStoreFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, NotificationPermissionStore::class, null, AppModule2.NotificationPermissionStoreDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(permissionStoreFactory)
                withOptions(DefinitionBinding(module, permissionStoreFactory), null)

                val interruptFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, BugReportInterrupt::class, null, AppModule2.BugReportInterruptDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(interruptFactory)
                // The binding is kept in a local so the same DefinitionBinding goes through
                // withOptions and then bind to UserInterrupt. This is the only definition that
                // gets both steps.
                val interruptBinding = DefinitionBinding(module, interruptFactory)
                withOptions(interruptBinding, null)
                bind(interruptBinding, UserInterrupt::class)

                val calendarFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, ResettableCalendar::class, null, AppModule2.ResettableCalendarDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, calendarFactory, module, calendarFactory, null), NamedResettable::class)

                // defaultsModule is included on the same module between the calendar and string
                // provider definitions, rather than at either end of the branch.
                module.include(defaultsModule)

                val stringProviderFactory = SingleFactory(
                    DependencyDefinition(rootScope, ResourceStringProvider::class, null, AppModule2.ResourceStringProviderDefinition(2), singletonKind, secondaryTypes),
                )
                module.registerFactory(stringProviderFactory)
                if (createdAtStart) {
                    module.addFactory(stringProviderFactory)
                }
                bind(singleDefinition(module, stringProviderFactory, null), StringProvider::class)

                val interceptorsFactory = SingleFactory(
                    DependencyDefinition(rootScope, GraphqlInterceptorTypes::class, null, AppModule2.GraphqlInterceptorTypesDefinition(2), singletonKind, secondaryTypes),
                )
                module.registerFactory(interceptorsFactory)
                if (createdAtStart) {
                    module.addFactory(interceptorsFactory)
                }
                withOptions(DefinitionBinding(module, interceptorsFactory), null)

                val flowSourceFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, FlowSource::class, null, AppModule2.FlowSourceDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, flowSourceFactory, module, flowSourceFactory, null), FlowSourceKey::class)

                val pollSchedulerFactory = SingleFactory(
                    DependencyDefinition(rootScope, PollScheduler::class, null, AppModule2.PollSchedulerDefinition(2), singletonKind, secondaryTypes),
                )
                module.registerFactory(pollSchedulerFactory)
                if (createdAtStart) {
                    module.addFactory(pollSchedulerFactory)
                }
                withOptions(DefinitionBinding(module, pollSchedulerFactory), null)

                val errorFormatterFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, ErrorFormatter::class, null, AppModule2.ErrorFormatterDefinition(2), factoryKind, secondaryTypes),
                )
                module.registerFactory(errorFormatterFactory)
                withOptions(DefinitionBinding(module, errorFormatterFactory), null)

                val localeProviderFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, GbLocaleProvider::class, null, LocaleProviderDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, localeProviderFactory, module, localeProviderFactory, null), LocaleProvider::class)

                val iconResolverFactory = NewInstanceFactory(
                    DependencyDefinition(rootScope, IconResolver::class, null, IconResolverDefinition(2), factoryKind, secondaryTypes),
                )
                bind(registerFactoryDefinition(module, iconResolverFactory, module, iconResolverFactory, null), ItemLabels::class)
            }
        }

    }
}
