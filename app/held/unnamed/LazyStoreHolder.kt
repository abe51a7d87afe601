/*
 * Holds a dependency module whose factory builds TeamPageNavigator from two injected values.
 */
package unnamed

object LazyStoreHolder {
    @JvmField
    val store: DependencyModule = UrlUtils.buildModule {
        factory { TeamPageNavigator(get(), get<RemoteConfig>()) }
    }
}
