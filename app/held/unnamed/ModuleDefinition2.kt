/*
 * Acts as a one-argument function whose behaviour depends on the id fixed at construction. With id
 * 0 it formats a pair of strings as attribute-style text. With any other id it fills the passed
 * module with type definitions and returns Unit. Each definition is built by ps0 from the shared
 * root qualifier, the implementation class, a definition object and a kind, then wrapped by cx5
 * for the factory kind or oee for the singleton kind. The wrapped value always goes to module.b,
 * and some entries are also passed on to mw4.a with a second class or to m51.d.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * The id is the only state and never changes, so one instance takes the same branch on every call.
 */
class ModuleDefinition2(val id: Int) : Function1<Any, Any> {

    /**
     * Takes and returns Any to match Function1<Any, Any>; callers must pass a Pair for id 0 and an
     * ara for any other id, or the casts below throw ClassCastException.
     */
    override operator fun invoke(value: Any): Any {
        // Only 0 is matched explicitly, so any other id, including a negative one, runs the module
        // branch.
        when (id) {
            0 -> {
                // The star projection accepts any pair; the String casts on the next line are what
                // enforce that both parts are strings.
                val pair = value as Pair<*, *>
                // The second part is wrapped in literal double quotes and nothing is escaped, e.g.
                // Pair("mode", "dark") gives mode="dark", and a quote inside the second string
                // passes through unchanged.
                return "${pair.first as String}=\"${pair.second as String}\""
            }
            else -> {
                // Every registration below goes into this one module, so the caller sees the
                // result only through the module, not through the return value.
                val module = value as ara
                // One qualifier and one empty list are reused for every ps0 call in this branch,
                // so all definitions share that qualifier; the singleton entries change only the
                // kind.
                val rootQualifier = oqd.c
                val factoryKind = zz8.Factory
                // No ps0 call here passes extra types in this slot; second classes are attached
                // separately through mw4.a.
                val noSecondaryTypes = emptyList<KClass<*>>()

                // Factories that are also bound to a second type
                val videoCommentsteamktFactory = cx5(
                    ps0(rootQualifier, VideoCommentsteamkt::class, null, VideoCommentsteamktDefinition(2), factoryKind, noSecondaryTypes)
                )
                // lb0.a gets the module and the wrapped factory twice each, plus null, and its
                // result is passed to mw4.a together with the second class; the four blocks after
                // this one and the NotificationBuilder and EventRepository blocks use the same
                // shape.
                mw4.a(lb0.a(module, videoCommentsteamktFactory, module, videoCommentsteamktFactory, null), ResourceBundle::class)

                // In every paired entry the definition object is built with the argument 2, and it
                // is created fresh on each call to invoke.
                val rawTextFactory = cx5(
                    ps0(rootQualifier, RawText::class, null, newPureUpdateUpdate2(2), factoryKind, noSecondaryTypes)
                )
                mw4.a(lb0.a(module, rawTextFactory, module, rawTextFactory, null), RawTextContract::class)

                val httpUtilsFactory = cx5(
                    ps0(rootQualifier, HttpUtils::class, null, DisqusApi(2), factoryKind, noSecondaryTypes)
                )
                mw4.a(lb0.a(module, httpUtilsFactory, module, httpUtilsFactory, null), HttpUtilsContract::class)

                val firstInputControllerFactory = cx5(
                    ps0(rootQualifier, FirstInputController::class, null, OembedController(2), factoryKind, noSecondaryTypes)
                )
                mw4.a(
                    lb0.a(module, firstInputControllerFactory, module, firstInputControllerFactory, null),
                    FirstInputControllerContract::class
                )

                val outputTargetFactory = cx5(
                    ps0(rootQualifier, OutputTarget::class, null, TransOutput(2), factoryKind, noSecondaryTypes)
                )
                mw4.a(lb0.a(module, outputTargetFactory, module, outputTargetFactory, null), OutputTargetContract::class)

                // Factories registered with default options
                val demoTableFactory = cx5(
                    ps0(rootQualifier, SimpleTransmitterDemoTable6::class, null, DemoKnob(2), factoryKind, noSecondaryTypes)
                )
                // The order here is module.b first, then f09 on the same module and factory, whose
                // result goes to m51.d with a null second argument; only this entry and the next
                // use m51.d.
                module.b(demoTableFactory)
                m51.d(f09(module, demoTableFactory), null)

                val commentVoterFactory = cx5(
                    ps0(rootQualifier, DisqusRemoteCommentVoter::class, null, BaseInitializer(2), factoryKind, noSecondaryTypes)
                )
                module.b(commentVoterFactory)
                m51.d(f09(module, commentVoterFactory), null)

                // Plain factories
                val commentReplyingFactory = cx5(
                    ps0(rootQualifier, DisqusCommentReplying::class, null, WildcardUpdate(), factoryKind, noSecondaryTypes)
                )
                // From here the plain factories are passed only to module.b, with no second class
                // and no further call.
                module.b(commentReplyingFactory)

                val commentDifferFactory = cx5(
                    ps0(rootQualifier, DisqusCommentDiffer::class, null, loadIpcUpdateRequests6(), factoryKind, noSecondaryTypes)
                )
                module.b(commentDifferFactory)

                val squareSqerFactory = cx5(
                    ps0(rootQualifier, SquareSqer::class, null, Square(0), factoryKind, noSecondaryTypes)
                )
                // Square(0) is built like the other definitions; only its constructor argument
                // differs from the no-argument ones around it.
                module.b(squareSqerFactory)

                val dataBlobFactory = cx5(
                    ps0(rootQualifier, AnacondaDataBlob9::class, null, MediaChildTimeUpdate6(), factoryKind, noSecondaryTypes)
                )
                module.b(dataBlobFactory)

                val bandMarshalerFactory = cx5(
                    ps0(rootQualifier, BandMarshaler::class, null, SignalEncoder(), factoryKind, noSecondaryTypes)
                )
                module.b(bandMarshalerFactory)

                val preferenceReaderFactory = cx5(
                    ps0(rootQualifier, PreferenceReader::class, null, PreferenceReaderDefinition(1), factoryKind, noSecondaryTypes)
                )
                module.b(preferenceReaderFactory)

                val dataCleanerFactory = cx5(
                    ps0(rootQualifier, DataCleaner::class, null, DataCleanerDefinition(0), factoryKind, noSecondaryTypes)
                )
                module.b(dataCleanerFactory)

                val syncSchedulerFactory = cx5(
                    ps0(rootQualifier, SyncScheduler::class, null, SyncSchedulerDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(syncSchedulerFactory)

                val feedLoaderFactory = cx5(
                    ps0(rootQualifier, FeedLoader::class, null, FeedLoaderDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(feedLoaderFactory)

                val dataExporterFactory = cx5(
                    ps0(rootQualifier, DataExporter::class, null, DataExporterDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(dataExporterFactory)

                val eventMapperFactory = cx5(
                    ps0(rootQualifier, EventMapper::class, null, EventMapperDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(eventMapperFactory)

                val eventFormatterFactory = cx5(
                    ps0(rootQualifier, EventFormatter::class, null, EventFormatterDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(eventFormatterFactory)

                val teamLoaderFactory = cx5(
                    ps0(rootQualifier, TeamLoader::class, null, TeamLoaderDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(teamLoaderFactory)

                val scoreFormatterFactory = cx5(
                    ps0(rootQualifier, ScoreFormatter::class, null, ScoreFormatterDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(scoreFormatterFactory)

                val scoreMapperFactory = cx5(
                    ps0(rootQualifier, ScoreMapper::class, null, ScoreMapperDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(scoreMapperFactory)

                val timeFormatterFactory = cx5(
                    ps0(rootQualifier, TimeFormatter::class, null, TimeFormatterDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(timeFormatterFactory)

                val linkResolverFactory = cx5(
                    ps0(rootQualifier, LinkResolver::class, null, LinkResolverDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(linkResolverFactory)

                val statsCalculatorFactory = cx5(
                    ps0(rootQualifier, StatsCalculator::class, null, StatsCalculatorDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(statsCalculatorFactory)

                // Singletons are prepared for eager creation when the module is created at start
                val singletonKind = zz8.Singleton
                // Singletons differ from factories only in the kind passed to ps0 and in being
                // wrapped by oee instead of cx5.
                val notificationCacheFactory = oee(
                    ps0(rootQualifier, NotificationCache::class, null, NotificationCacheDefinition(2), singletonKind, noSecondaryTypes)
                )
                module.b(notificationCacheFactory)
                // The flag is read once into a local, so every singleton below uses this one value
                // even if module.a changed during registration.
                val createdAtStart = module.a
                if (createdAtStart) {
                    // module.c runs only after module.b for the same singleton and only when the
                    // flag is true; with the flag false, module.b is the only call for it.
                    module.c(notificationCacheFactory)
                }
                // NotificationCache is the only singleton paired with a second class, and it goes
                // through xa6.a with the module, the factory and null rather than through lb0.a.
                mw4.a(xa6.a(module, notificationCacheFactory, null), NotificationCacheContract::class)

                // This entry returns to the factory kind and the lb0.a pairing, even though it
                // sits between singleton entries.
                val notificationBuilderFactory = cx5(
                    ps0(rootQualifier, NotificationBuilder::class, null, NotificationBuilderDefinition(2), factoryKind, noSecondaryTypes)
                )
                mw4.a(
                    lb0.a(module, notificationBuilderFactory, module, notificationBuilderFactory, null),
                    NotificationBuilderContract::class
                )

                val eventRepositoryFactory = cx5(
                    ps0(rootQualifier, EventRepository::class, null, EventRepositoryDefinition(2), factoryKind, noSecondaryTypes)
                )
                mw4.a(
                    lb0.a(module, eventRepositoryFactory, module, eventRepositoryFactory, null),
                    EventRepositoryContract::class
                )

                val appSettingsFactory = cx5(
                    ps0(rootQualifier, AppSettings::class, null, AppSettingsDefinition(0), factoryKind, noSecondaryTypes)
                )
                module.b(appSettingsFactory)

                val eventFilterFactory = cx5(
                    ps0(rootQualifier, EventFilter::class, null, EventFilterDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(eventFilterFactory)

                val eventSorterFactory = cx5(
                    ps0(rootQualifier, EventSorter::class, null, EventSorterDefinition(), factoryKind, noSecondaryTypes)
                )
                module.b(eventSorterFactory)

                val listMergerFactory = cx5(
                    ps0(rootQualifier, ListMerger::class, null, ListMergerDefinition(0), factoryKind, noSecondaryTypes)
                )
                module.b(listMergerFactory)

                val stateReducerFactory = cx5(
                    ps0(rootQualifier, StateReducer::class, null, StateReducerDefinition(0), factoryKind, noSecondaryTypes)
                )
                module.b(stateReducerFactory)

                // SessionStore, EventCache, ClockProvider, TokenStore and UserStore repeat the
                // singleton steps without a second class: module.b, then module.c when the flag is
                // set.
                val sessionStoreFactory = oee(
                    ps0(rootQualifier, SessionStore::class, null, SessionStoreDefinition(0), singletonKind, noSecondaryTypes)
                )
                module.b(sessionStoreFactory)
                if (createdAtStart) {
                    module.c(sessionStoreFactory)
                }

                val eventCacheFactory = oee(
                    ps0(rootQualifier, EventCache::class, null, EventCacheDefinition(0), singletonKind, noSecondaryTypes)
                )
                module.b(eventCacheFactory)
                if (createdAtStart) {
                    module.c(eventCacheFactory)
                }

                val clockProviderFactory = oee(
                    ps0(rootQualifier, ClockProvider::class, null, ClockProviderDefinition(1), singletonKind, noSecondaryTypes)
                )
                module.b(clockProviderFactory)
                if (createdAtStart) {
                    module.c(clockProviderFactory)
                }

                val tokenStoreFactory = oee(
                    ps0(rootQualifier, TokenStore::class, null, TokenStoreDefinition(), singletonKind, noSecondaryTypes)
                )
                module.b(tokenStoreFactory)
                if (createdAtStart) {
                    module.c(tokenStoreFactory)
                }

                val userStoreFactory = oee(
                    ps0(rootQualifier, UserStore::class, null, UserStoreDefinition(), singletonKind, noSecondaryTypes)
                )
                module.b(userStoreFactory)
                if (createdAtStart) {
                    module.c(userStoreFactory)
                }

                // The last two entries go back to the plain factory steps and end the
                // registrations.
                val eventValidatorFactory = cx5(
                    ps0(rootQualifier, EventValidator::class, null, EventValidatorDefinition(1), factoryKind, noSecondaryTypes)
                )
                module.b(eventValidatorFactory)

                val listPagerFactory = cx5(
                    ps0(rootQualifier, ListPager::class, null, ListPagerDefinition(0), factoryKind, noSecondaryTypes)
                )
                module.b(listPagerFactory)

                // Unit is returned because invoke must return Any; the useful output of this
                // branch is what was added to the module.
                return Unit
            }
        }
    }
}
