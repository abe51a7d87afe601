/*
 * Builds GraphQL clients on demand, one per cache kind, and keeps each in a map so that later
 * calls for the same kind return the same client. Each client gets a normalized cache whose expiry
 * depends on the kind and an endpoint picked from the environment settings. It also gets one cache
 * store shared by two interceptors, plus auth and base HTTP interceptors. Two more interceptors
 * are added only when the feature check passes.
 */
package unnamed

import java.util.LinkedHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * Factory class for creating GraphQL clients.
 * Builds one client per [ClientProvider.Kind] and caches it.
 */
class ApolloClientFactory(
    val appConfig: Logger2,
    val environment: Environment,
    val authTokenProvider: AuthTokenProvider,
    val logger: GraphqlInterceptorTypes,
    val featureFlags: ClubInfo,
    val extraInterceptor: TimedFlowProvider
) : ClientProvider {

    /**
     * Filled only inside getClient, so a kind that is absent here is built on its first request.
     */
    val clientCache = LinkedHashMap<ClientProvider.Kind, GraphQlClient>()

    override fun getClient(kind: ClientProvider.Kind): GraphQlClient {
        return clientCache.getOrPut(kind) {

            // Example: NoCache gives 10 seconds, passed on as 10000 ms, while LongLivedCache gives
            // 86400000 ms.
            val cacheExpirationDuration: Duration = when (kind) {
                ClientProvider.Kind.LongLivedCache -> 24.hours
                ClientProvider.Kind.NoCache -> 10.seconds
                ClientProvider.Kind.DefaultCache -> 60.seconds
            }
            val cacheFactory = NormalizedCacheFactory(cacheExpirationDuration.inWholeMilliseconds)
            GraphQlClient.Builder().apply {
                serverUrl(
                    if (environment.settings.useSecondaryEndpoint())
                        "${environment.endpoints.secondaryUrl()}/graphql"
                    else
                        "${environment.endpoints.primaryUrl()}/graphql"
                )

                // Normalized cache store and its interceptors
                val store = CacheStore(cacheFactory, EmptyObjectArray.instance, FieldValueResolver)
                // The same store instance backs this interceptor and the operation cache
                // interceptor two lines down, so both see the same cached records.
                addInterceptor(VtgSubscriptionInterceptor(store))
                addInterceptor(PolicyRouterInterceptor.instance)
                addInterceptor(OperationCacheInterceptor(store))

                plusContext(WriteContext(false))

                // HTTP interceptors
                addHttpInterceptor(BaseHttpInterceptor())
                addHttpInterceptor(AuthHttpInterceptor(authTokenProvider))
                addInterceptor(extraInterceptor)

                // Additional interceptors, only when the feature check passes
                if (featureFlags.isFavorite()) {
                    addHttpInterceptor(CallbackHttpInterceptor(ClientFactoryCallback(this@ApolloClientFactory)))
                    addInterceptor(HttpTimingInterceptor(logger))
                }
            }.build()
        }
    }
}
