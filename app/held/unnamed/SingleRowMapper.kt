package unnamed

class SingleRowMapper<T : Any>(private val mapper: MappedQuery<T>) :
  (ResultCursor) -> PagingSource.PagingResult<T?> {
  override fun invoke(cursor: ResultCursor): PagingSource.PagingResult<T?> {
    // at most one row is expected: none gives a null value, more than one fails
    if (!cursor.next().value) {
      return PagingSource.PagingResult(null)
    }

    // The row is mapped before the second next() call, which only checks for an extra row.
    val data = mapper.mapper(cursor)

    if (cursor.next().value) {
      throw IllegalStateException("ResultSet returned more than 1 row for $mapper")
    }

    return PagingSource.PagingResult(data)
  }
}
