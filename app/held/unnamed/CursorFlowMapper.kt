/*
 * Maps every row of a result cursor through the query's mapper into a list. A pending first
 * advance hands the work to an asynchronous row collector. Otherwise rows are read in one loop.
 */
package unnamed

class CursorFlowMapper(query: BoundQuery) : (ResultCursor) -> Any {
    val source: MappedQuery<Any> = query

    override fun invoke(cursor: ResultCursor): Any {
        val awaiting = cursor.next()
        val items = mutableListOf<Any?>()
        return when (awaiting) {
            is CursorResult.Pending -> {
                CursorResult.Pending(AsyncRowCollector(awaiting, items, source, cursor, null))
            }
            is CursorResult.PagingResult -> {
                // A false first advance means the cursor has no rows, so an empty list is
                // returned.
                if (awaiting.value) {
                    items.add(source.mapper(cursor))
                    // Each advance is checked before mapping, so the mapper only ever sees a
                    // positioned row.
                    while (cursor.next().value) {
                        items.add(source.mapper(cursor))
                    }
                    return CursorResult.PagingResult(items)
                } else {
                    return CursorResult.PagingResult(items)
                }
            }
        }
    }
}
