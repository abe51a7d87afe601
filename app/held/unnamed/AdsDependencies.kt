/*
 * Registers ad and betting components with Koin in two private module variants, one using an
 * edition article provider and one using an intercepting provider with a German date-range check
 * and ad snippets. The exported AdsDependencies module and emptyAdsModule register no definitions.
 */
package unnamed

/**
 * A factory builds a new instance on every get(), while a single shares one instance per Koin
 * container. Each get() is resolved by the constructor parameter type when the object is created,
 * not when it is declared, so the order of the lines here does not matter.
 */
private val editionAdsModule: org.koin.core.module.Module = org.koin.dsl.module {
    factory { IntegrationRegistry() }
    factory { EmptyMatchDataSource() }
    factory { EmptyStringMapProvider() }
    factory { EmptyStringProvider() }
    factory { NullStringProvider() }
    single { BettingStatusCheckerImpl() }
    factory { ArticleBettingStyleProvider(reachabilityObserver = get()) }
    factory { NoOpFilter() }
    factory { EditionArticleProviderImpl(get(), get()) }
    factory { MonetizationStatusReader(get()) }
    factory { BetterCollectiveAdProvider(get(), get(), get(), get()) }
    // All seven arguments are resolved by type from this module. If any type has no definition,
    // the lookup fails when the filter is first created.
    single { ArticleBettingFilterImpl(get(), get(), get(), get(), get(), get(), get()) }
    single { MonetizationRepositoryImpl(monetizationStatus = get()) }
}

private val interceptingAdsModule: org.koin.core.module.Module = org.koin.dsl.module {
    factory { IntegrationRegistry() }
    factory { EmptyMatchDataSource() }
    factory { EmptyStringMapProvider() }
    factory { GermanDateRangeCheck(labelFormatter = get(), dateRangeSource = get()) }
    factory { AdSnippetProvider(userInfoProvider = get(), remoteConfig = get()) }
    single { BettingStatusCheckerImpl() }
    factory { NoOpInterceptor() }
    factory { ArticleInterceptor(get()) }
    factory { InterceptingEditionArticleProvider(get(), get(), get()) }
    factory { EmptyStringProvider() }
    factory { NullStringProvider() }
    single { ArticleBettingFilterImpl(get(), get(), get(), get(), get(), get(), get()) }
    single { MonetizationRepositoryImpl(monetizationStatus = get()) }
}

private val emptyAdsModule: org.koin.core.module.Module = org.koin.dsl.module { }

val AdsDependencies: org.koin.core.module.Module = org.koin.dsl.module { }
