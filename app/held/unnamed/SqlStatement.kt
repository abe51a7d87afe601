/*
 * A read-only query statement. putString, putLong and putBoolean store a binder for each
 * zero-based slot, and bindTo replays them onto a real statement. withTransaction queries the
 * database with this statement, wraps the cursor together with id, and returns the mapper's value.
 * execute always throws.
 */
package unnamed

internal class SqlStatement(
  override val sql: String,
  private val database: SupportDatabase,
  capacity: Int,
  private val id: Long?
) : SqlQuery, DatabaseSession {

  /**
   * The list is prefilled with nulls so that the put methods can set any index from 0 up to
   * capacity minus 1.
   */
  private val arguments = ArrayList<((StatementBinder) -> Unit)?>(capacity).apply {
    repeat(capacity) { add(null) }
  }

  override fun bindTo(statement: StatementBinder) {
    // Every slot must have been set first; an unset slot makes !! throw.
    arguments.forEach { it!!.invoke(statement) }
  }

  override fun putString(index: Int, value: String?) {
    arguments[index] = StringBinder(value, index)
  }

  override fun putLong(index: Int, value: Long?) {
    arguments[index] = LongBinder(index, value)
  }

  override fun putBoolean(index: Int, value: Boolean?) {
    arguments[index] = BooleanBinder(index, value)
  }

  override fun <R> withTransaction(mapper: (ResultCursor) -> PagingSource<R>): R {
    // use closes the cursor even if the mapper throws.
    database.query(this).use { cursor ->
      return mapper(CursorWrapper(cursor, id)).value
    }
  }

  override fun execute(): Long = throw UnsupportedOperationException()

  override fun close() {
    // no-op
  }

  override fun toString(): String {
    return sql
  }

}
