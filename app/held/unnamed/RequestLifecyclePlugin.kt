/*
 * A client plugin with no configuration: prepare ignores its block and returns a new instance, and
 * install adds a lifecycle interceptor to the request pipeline at the Before phase.
 */
package unnamed

internal class RequestLifecyclePlugin {

    companion object Feature : ClientPlugin<Unit, RequestLifecyclePlugin> {

        override val key: TypedKey<RequestLifecyclePlugin> = TypedKey("RequestLifecycle")

        override fun prepare(block: Unit.() -> Unit): RequestLifecyclePlugin {
            return RequestLifecyclePlugin()
        }

        override fun install(plugin: RequestLifecyclePlugin, scope: ApiHttpClient) {
            scope.requestPipeline.intercept(RequestPhases.Before, RequestLifecycleInterceptor(scope, null))
        }
    }
}
