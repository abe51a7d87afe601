package unnamed

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import javax.inject.Provider

/**
 * The editorial GraphQL repository: its client points at [Environment]'s endpoint (the secondary
 * one when the setting asks for it), [locale] is the country sent with each page query and
 * [tokenProvider] gives the current option flags.
 */
class FcApiEditorialRepository(
    environment: Environment,
    val locale: String,
    val tokenProvider: Provider<Optional<OptionFlags>>,
) {
    val trendingClient: ApolloClient = ApolloClient.Builder()
        .serverUrl(
            if (environment.settings.useSecondaryEndpoint()) "${environment.endpoints.secondaryUrl()}/graphql"
            else "${environment.endpoints.primaryUrl()}/graphql"
        )
        .build()

    val paginator = GraphqlPaginator()

    /** Runs [query] once through the [paginator]: its data, or null when it failed or the server answered with errors only. */
    suspend fun <D : Query.Data> fetch(query: Query<D>, operation: GraphqlClient.Operation): D? =
        paginator.fetch({ trendingClient.query(query).execute() }, FetchOptions(1), operation, 1)
}
