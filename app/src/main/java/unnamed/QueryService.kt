/*
 * Declares suspending operations that run a query with variables and cancel it.
 */
package unnamed

public interface QueryService {
    public suspend fun runQuery(
        query: List<String>,
        variables: List<List<Any>>,
    ): Any?

    public suspend fun cancelQuery()
}
