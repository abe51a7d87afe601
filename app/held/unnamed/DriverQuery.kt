/*
 * Keeps a query's id, text and keys together with a driver and hands the work to that driver:
 * running the query passes the stored id and text with the mapper, and both listener methods pass
 * every query key along with the listener; toString gives fileName:label.
 */
package unnamed

class DriverQuery<RowType : Any>(
    val queryId: Int,
    val queryKeys: Array<out String>,
    val driver: fze,
    val fileName: String,
    val label: String,
    query: String,
    mapper: (bze) -> RowType
) : vwc<RowType>(mapper) {
    val query = query
    override fun <R> a(mapper: (bze) -> sxc<R>): sxc<R> {
        return driver.k1(queryId, query, mapper, 0, null)
    }

    override fun c(listener: au6) {
        driver.q0(*queryKeys, listener = listener)
    }

    override fun d(listener: vwc.a) {
        driver.S0(*queryKeys, listener = listener)
    }

    override fun toString(): String {
        return "$fileName:$label"
    }
}
