package unnamed

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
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
}
