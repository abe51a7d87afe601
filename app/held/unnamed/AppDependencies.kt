/*
 * Declares a Listenable that also exposes navigator, preferences, analytics and network
 * dependencies.
 */
package unnamed

interface AppDependencies : Listenable {
    val navigator: ProxyWrapper

    val preferences: PredictionQueries
    val analytics: NotificationEntitiesQueries
    val network: DriverBoundQuery
}
