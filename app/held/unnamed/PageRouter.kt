/*
 * Routing contract: get a navigator result, open URLs or deep links.
 */
package unnamed

interface PageRouter {
    fun getNavigator(): ExecutionResult

    fun openUrl(clientId: String)

    fun openDeepLink(clientId: String)
}
