/*
 * Holds the HTTP and subscription engines, scalar adapters, interceptors and execution context
 * used for GraphQL calls. It also derives a dispatching scope and a cache manager from one shared
 * dispatcher. watch wraps a query in a QueryCall that refers back to this client. close cancels
 * the scope first and then disposes both engines. The nested Builder gathers a server URL, an
 * adapters builder, interceptors, pending handlers and a coroutine context.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext

class GraphQlClient : Closeable {

    val httpEngine: NetworkEngine
    val customScalarAdapters: CustomScalarAdapters
    val subscriptionEngine: NetworkEngine
    val interceptors: List<Interceptor>
    val executionContext: CoroutineContext
    val cacheResolver: CacheResolver? = null
    val customScalars: List<CustomScalar>? = null
    val enableCache: Boolean? = null
    val enableAutoPersistedQueries: Boolean? = null
    val enableTracing: Boolean? = null
    val scope: DispatchingContextElement
    val cacheManager: CacheManager

    constructor(
        httpEngine: HttpNetworkEngine,
        customScalarAdapters: CustomScalarAdapters,
        subscriptionEngine: NetworkEngine,
        interceptors: ArrayList<Interceptor>,
        executionContext: CoroutineContext,
    ) {
        this.httpEngine = httpEngine
        this.customScalarAdapters = customScalarAdapters
        this.subscriptionEngine = subscriptionEngine
        this.interceptors = interceptors
        this.executionContext = executionContext
        // The scope and the cache manager both receive this same dispatcher value.
        val dispatcher = StyleDefaults.DEFAULT_TEXT_STYLE
        scope = DispatchingContextElement(dispatcher, CoroutineScopeKt.createCoroutineScope(dispatcher))
        cacheManager = CacheManager(httpEngine, subscriptionEngine, dispatcher)
    }

    // Not usable; always throws.
    constructor() {
        throw NullPointerException()
    }

    fun <D : GraphQLQuery.Config2> watch(query: GraphQLQuery<D>): QueryCall<D> = QueryCall(this, query)

    /**
     * Closes this [GraphQlClient] and release any underlying resources.
     */
    override fun close() {
        // Cancels the scope's coroutines with no cause before either engine is disposed.
        CoroutineScopeKt.cancelScope(scope.coroutineScope, null)
        httpEngine.dispose()
        subscriptionEngine.dispose()
    }

    class Builder {
        var serverUrl: String? = null
        val cacheBuilder: CustomScalarAdapters.Builder = CustomScalarAdapters.Builder()
        val interceptorList: ArrayList<Interceptor> = ArrayList()
        val pendingHandlers: ArrayList<Any?> = ArrayList()
        var context: CoroutineContext = EmptyContextImpl.INSTANCE

        init {
            @Suppress("UNUSED_VARIABLE")
            val dispatcher = StyleDefaults.DEFAULT_TEXT_STYLE
        }

        /**
         * Merges the element into the accumulated context with plus, so an element whose key is
         * already present replaces the earlier one; it returns the builder itself.
         */
        fun plusContext(executionContext: CoroutineContext.Element): Any {
            context = context.plus(executionContext)
            return this
        }

        /**
         * Adds an [Interceptor]
         * @param interceptor the interceptor
         */
        fun addInterceptor(interceptor: Interceptor) {
            interceptorList.add(interceptor)
        }
    }
}
