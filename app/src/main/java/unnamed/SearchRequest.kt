/*
 * A GraphQL search operation with a title, subtitle and slug; its params must be operation data.
 */
package unnamed

import unnamed.GraphQlOperation.OperationData

interface SearchRequest<D : SearchRequest.SearchRequestParams> :
    GraphQlOperation<D> {
    val title: String
    val subtitle: String
    val slug: String

    interface SearchRequestParams : OperationData
}
