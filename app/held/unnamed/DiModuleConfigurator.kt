/*
 * Registers dependency definitions into a module, with the set chosen by variant: Firestore
 * documents for 0, one core service for 2, feature components plus two included modules for 3, and
 * the Data* types for any other value except 1. Each registering branch builds a Koin
 * BeanDefinition per type and wraps it in a singleton or prototype factory according to its Kind.
 * It registers the factory with the module and passes singletons to prepareForStart when the
 * module's createdAtStart flag is set. Most branches then bind extra interface types to the
 * registered definitions.
 */
package unnamed

import com.google.firebase.firestore.FirebaseFirestore
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition

/**
 * Fills a dependency module with its definitions; [variant] selects which set is registered.
 */
class ServiceModules(val variant: Int) : Function1<Any?, Unit> {

    /**
     * For every variant except 1 the argument must be a DiModule; a null or differently typed
     * argument makes the first cast throw before anything is registered.
     */
    override fun invoke(argument: Any?) {
        // Any variant other than 0 to 3, such as 4 or -1, falls to the else branch.
        when (variant) {
            0 -> {
                val module = argument as DiModule
                // Passed as the definition that creates the FirebaseFirestore instance; the same
                // class with arguments 1 and 3 supplies CoreService and DataValidator in other
                // branches.
                val firestoreDefinition = CoreDefinitions(0)
                // Every bean in every branch shares this scope qualifier.
                val qualifier = ScopeRegistry.rootQualifier
                val singleton = Kind.Singleton
                // Beans start with no secondary types; extra interfaces are attached afterwards
                // through DefinitionBindings or PrototypeRegistration results.
                val noSecondaryTypes = emptyList<KClass<*>>()
                // Arguments follow Koin's BeanDefinition order: scope qualifier, primary type,
                // name qualifier, definition, kind and secondary types; the null name qualifier
                // leaves the bean identified by type alone.
                val firestoreBean = BeanDefinition(qualifier, FirebaseFirestore::class, null, firestoreDefinition, singleton, noSecondaryTypes)
                val firestoreFactory = SingletonFactory(firestoreBean)
                module.register(firestoreFactory)
                // The factory is registered first, and a singleton reaches prepareForStart only
                // when this flag is true; the flag is read once and reused for the repository
                // below.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForStart(firestoreFactory)
                }
                val repositoryDefinition = FirestoreDefinitions.RepositoryDefinition(2)
                val repositoryBean = BeanDefinition(qualifier, DocumentRepository::class, null, repositoryDefinition, singleton, noSecondaryTypes)
                val repositoryFactory = SingletonFactory(repositoryBean)
                module.register(repositoryFactory)
                if (createdAtStart) {
                    module.prepareForStart(repositoryFactory)
                }
                // The repository's registration result is bound to DocumentReader and
                // DocumentWriter as well, so one singleton definition carries three types.
                DefinitionBindings.bindAll(
                    SingletonRegistration.register(module, repositoryFactory, null),
                    arrayOf(DocumentReader::class, DocumentWriter::class)
                )
                val queryDefinition = FirestoreDefinitions.QueryDefinition(2)
                // Query and update use Kind.Factory, which in Koin yields a new instance per
                // resolution, so unlike the singletons above they never reach prepareForStart;
                // each is then passed to withOptions with a null argument.
                val factory = Kind.Factory
                val queryBean = BeanDefinition(qualifier, DocumentQuery::class, null, queryDefinition, factory, noSecondaryTypes)
                val queryFactory = PrototypeFactory(queryBean)
                module.register(queryFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, queryFactory), null)
                val updateDefinition = FirestoreDefinitions.UpdateDefinition(2)
                val updateBean = BeanDefinition(qualifier, DocumentUpdate::class, null, updateDefinition, factory, noSecondaryTypes)
                val updateFactory = PrototypeFactory(updateBean)
                module.register(updateFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, updateFactory), null)
            }

            // The cast still runs, so a non-null argument that is not a ModuleOptions throws
            // ClassCastException.
            1 -> {
                // This variant registers nothing.
                argument as ModuleOptions
            }

            2 -> {
                val module = argument as DiModule
                CoreModule.module
                // Only CoreService is registered here, as a singleton with no extra bound types.
                val serviceDefinition = CoreDefinitions(1)
                val qualifier = ScopeRegistry.rootQualifier
                val singleton = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val serviceBean = BeanDefinition(qualifier, CoreService::class, null, serviceDefinition, singleton, noSecondaryTypes)
                val serviceFactory = SingletonFactory(serviceBean)
                module.register(serviceFactory)
                // The flag is read inline because only one singleton in this branch needs it.
                if (module.createdAtStart) {
                    module.prepareForStart(serviceFactory)
                }
            }

            3 -> {
                val module = argument as DiModule
                FeatureModule.module
                val loaderDefinition = FeatureModule.LoaderDefinition(2)
                val qualifier = ScopeRegistry.rootQualifier
                val factory = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                val loaderBean = BeanDefinition(qualifier, FeatureLoaderImpl::class, null, loaderDefinition, factory, noSecondaryTypes)
                val loaderFactory = PrototypeFactory(loaderBean)
                // The factory-kind feature definitions are never passed to module.register here;
                // each goes through PrototypeRegistration.register and the result is bound to its
                // interface, for example FeatureLoaderImpl to FeatureLoader.
                DefinitionBindings.bind(
                    PrototypeRegistration.register(module, loaderFactory, module, loaderFactory, null),
                    FeatureLoader::class
                )
                val resolverDefinition = FeatureModule.ResolverDefinition(2)
                val resolverBean = BeanDefinition(qualifier, FeatureResolverImpl::class, null, resolverDefinition, factory, noSecondaryTypes)
                val resolverFactory = PrototypeFactory(resolverBean)
                DefinitionBindings.bind(
                    PrototypeRegistration.register(module, resolverFactory, module, resolverFactory, null),
                    FeatureResolver::class
                )
                val storeDefinition = FeatureModule.StoreDefinition(2)
                // The singleton kind is only fetched here because the loader and resolver are
                // factory kind; the store and cache share it and share the createdAtStart value
                // read after registering the store.
                val singleton = Kind.Singleton
                val storeBean = BeanDefinition(qualifier, FeatureStoreImpl::class, null, storeDefinition, singleton, noSecondaryTypes)
                val storeFactory = SingletonFactory(storeBean)
                module.register(storeFactory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForStart(storeFactory)
                }
                DefinitionBindings.bind(
                    SingletonRegistration.register(module, storeFactory, null),
                    FeatureStore::class
                )
                val cacheDefinition = FeatureCacheDefinition(2)
                val cacheBean = BeanDefinition(qualifier, FeatureCacheImpl::class, null, cacheDefinition, singleton, noSecondaryTypes)
                val cacheFactory = SingletonFactory(cacheBean)
                module.register(cacheFactory)
                if (createdAtStart) {
                    module.prepareForStart(cacheFactory)
                }
                // Unlike the store, the cache is bound to FeatureCache through a plain
                // KoinDefinition over the module and its factory, not through
                // SingletonRegistration.register.
                DefinitionBindings.bind(KoinDefinition(module, cacheFactory), FeatureCache::class)
                val mapperDefinition = FeatureModule.MapperDefinition(2)
                val mapperBean = BeanDefinition(qualifier, FeatureMapperImpl::class, null, mapperDefinition, factory, noSecondaryTypes)
                val mapperFactory = PrototypeFactory(mapperBean)
                DefinitionBindings.bind(
                    PrototypeRegistration.register(module, mapperFactory, module, mapperFactory, null),
                    FeatureMapper::class
                )
                val formatterDefinition = FeatureModule.FormatterDefinition(2)
                val formatterBean = BeanDefinition(qualifier, FeatureFormatterImpl::class, null, formatterDefinition, factory, noSecondaryTypes)
                val formatterFactory = PrototypeFactory(formatterBean)
                DefinitionBindings.bind(
                    PrototypeRegistration.register(module, formatterFactory, module, formatterFactory, null),
                    FeatureFormatter::class
                )
                val validatorDefinition = FeatureModule.ValidatorDefinition(2)
                val validatorBean = BeanDefinition(qualifier, FeatureValidatorImpl::class, null, validatorDefinition, factory, noSecondaryTypes)
                val validatorFactory = PrototypeFactory(validatorBean)
                DefinitionBindings.bind(
                    PrototypeRegistration.register(module, validatorFactory, module, validatorFactory, null),
                    FeatureValidator::class
                )
                // SharedModule and then CommonModule are included only after every feature
                // definition has been set up.
                module.include(SharedModule.module)
                module.include(CommonModule.module)
            }

            else -> {
                val module = argument as DiModule
                DataModule.module
                val sourceDefinition = DataSourceDefinition(2)
                val qualifier = ScopeRegistry.rootQualifier
                val singleton = Kind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                // DataSourceImpl and DataClient.Default are the only singletons in this branch,
                // each bound after registration to DataSource or DataClient respectively.
                val sourceBean = BeanDefinition(qualifier, DataSourceImpl::class, null, sourceDefinition, singleton, noSecondaryTypes)
                val sourceFactory = SingletonFactory(sourceBean)
                module.register(sourceFactory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForStart(sourceFactory)
                }
                DefinitionBindings.bind(
                    SingletonRegistration.register(module, sourceFactory, null),
                    DataSource::class
                )
                val clientDefinition = DataClientDefinition(2)
                val clientBean = BeanDefinition(qualifier, DataClient.Default::class, null, clientDefinition, singleton, noSecondaryTypes)
                val clientFactory = SingletonFactory(clientBean)
                module.register(clientFactory)
                if (createdAtStart) {
                    module.prepareForStart(clientFactory)
                }
                DefinitionBindings.bind(
                    SingletonRegistration.register(module, clientFactory, null),
                    DataClient::class
                )
                val queryDefinition = DataQueryDefinition(2)
                // Every definition from here on is factory kind; most are registered and passed to
                // withOptions with null, but DataValidator skips withOptions and DataResolverImpl
                // goes through PrototypeRegistration bound to DataResolver.
                val factory = Kind.Factory
                val queryBean = BeanDefinition(qualifier, DataQuery::class, null, queryDefinition, factory, noSecondaryTypes)
                val queryFactory = PrototypeFactory(queryBean)
                module.register(queryFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, queryFactory), null)
                val mapperDefinition = DataMapperDefinition(2)
                val mapperBean = BeanDefinition(qualifier, DataMapper::class, null, mapperDefinition, factory, noSecondaryTypes)
                val mapperFactory = PrototypeFactory(mapperBean)
                module.register(mapperFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, mapperFactory), null)
                val readerDefinition = DataReaderDefinition(2)
                val readerBean = BeanDefinition(qualifier, DataReader::class, null, readerDefinition, factory, noSecondaryTypes)
                val readerFactory = PrototypeFactory(readerBean)
                module.register(readerFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, readerFactory), null)
                val writerDefinition = DataWriterDefinition(2)
                val writerBean = BeanDefinition(qualifier, DataWriter::class, null, writerDefinition, factory, noSecondaryTypes)
                val writerFactory = PrototypeFactory(writerBean)
                module.register(writerFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, writerFactory), null)
                val cleanerDefinition = DataCleanerDefinition(2)
                val cleanerBean = BeanDefinition(qualifier, DataCleaner::class, null, cleanerDefinition, factory, noSecondaryTypes)
                val cleanerFactory = PrototypeFactory(cleanerBean)
                module.register(cleanerFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, cleanerFactory), null)
                val formatterDefinition = DataFormatterDefinition(2)
                val formatterBean = BeanDefinition(qualifier, DataFormatter::class, null, formatterDefinition, factory, noSecondaryTypes)
                val formatterFactory = PrototypeFactory(formatterBean)
                module.register(formatterFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, formatterFactory), null)
                // The validator's definition comes from CoreDefinitions(3), the class that
                // supplies FirebaseFirestore and CoreService with 0 and 1.
                val validatorDefinition = CoreDefinitions(3)
                val validatorBean = BeanDefinition(qualifier, DataValidator::class, null, validatorDefinition, factory, noSecondaryTypes)
                val validatorFactory = PrototypeFactory(validatorBean)
                module.register(validatorFactory)
                val resolverDefinition = DataResolverDefinition(2)
                val resolverBean = BeanDefinition(qualifier, DataResolverImpl::class, null, resolverDefinition, factory, noSecondaryTypes)
                val resolverFactory = PrototypeFactory(resolverBean)
                DefinitionBindings.bind(
                    PrototypeRegistration.register(module, resolverFactory, module, resolverFactory, null),
                    DataResolver::class
                )
                val parserDefinition = DataParserDefinition(2)
                val parserBean = BeanDefinition(qualifier, DataParser::class, null, parserDefinition, factory, noSecondaryTypes)
                val parserFactory = PrototypeFactory(parserBean)
                module.register(parserFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, parserFactory), null)
                val converterDefinition = DataModule.ConverterDefinition(2)
                val converterBean = BeanDefinition(qualifier, DataConverter::class, null, converterDefinition, factory, noSecondaryTypes)
                val converterFactory = PrototypeFactory(converterBean)
                module.register(converterFactory)
                DefinitionOptions.withOptions(KoinDefinition(module, converterFactory), null)
            }
        }
    }
}
