/*
 * Search request type whose result must be this interface's nested Data, which is itself a kind of
 * search request params.
 */
package unnamed

interface GraphQLQuery<D : GraphQLQuery.Data> : SearchRequest<D> {
    interface Data : SearchRequest.SearchRequestParams
}
