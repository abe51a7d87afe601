/*
 * Base for queries that hold a cursor-to-row mapper and let subclasses build a paging source.
 */
package unnamed

abstract class MappedQuery<RowType>(
  mapper: (ResultCursor) -> RowType,
) {
  val mapper: (ResultCursor) -> RowType = mapper

  abstract fun <R> transform(block: (ResultCursor) -> PagingSource<R>): PagingSource<R>
}
