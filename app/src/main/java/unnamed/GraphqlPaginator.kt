package unnamed

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException

/**
 * Runs one page request of the editorial repository: tries it up to [FetchOptions.maxAttempts]
 * times while the network fails and returns the page data, or null when every attempt failed or
 * the server answered with errors only.
 */
class GraphqlPaginator {
    suspend fun <D : Operation.Data> fetch(
        request: suspend () -> ApolloResponse<D>,
        options: FetchOptions,
        operation: GraphqlClient.Operation,
        page: Int,
    ): D? {
        repeat(options.maxAttempts) { attempt ->
            try {
                val response = request()
                if (response.hasErrors()) {
                    Log.w(TAG, "$operation page $page: ${response.errors?.joinToString { it.message }}")
                }
                return response.data
            } catch (e: ApolloException) {
                Log.w(TAG, "$operation page $page, attempt ${attempt + 1} failed", e)
            }
        }
        return null
    }

    private companion object {
        const val TAG = "GraphqlPaginator"
    }
}
