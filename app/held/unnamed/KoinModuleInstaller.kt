/*
 * Registers local bindings, each bound to the listed interface. A single entry builds one shared
 * instance. A factory entry reruns its lambda on every request. Two shared modules are included
 * after these bindings.
 */
package unnamed

fun DependencyModule.bindLocalOverrides() {
    single { BettingContentManager } bind ReachabilityObserver::class

    single { CommonBettingFlag } bind ContentStatusManager::class

    factory { NoOpInterceptor } bind RequestInterceptor::class

    single { MonetizationStatusProvider() } bind MonetizationStatus::class

    factory { StringProviderRepository() } bind StringProvider2::class

    factory { EditionScopedFetch() } bind BettingStatusChecker::class

    factory { NoOpFilter } bind NavFilter::class

    factory { EmptyMatchDataSource } bind MatchFactory::class

    include(ServiceModules.coreModule)
    include(DependencyModule7.cacheStore)
}
