/*
 * Wraps a fixed SQL string that has no arguments to bind, and offers a helper that binds one
 * Kotlin value to a statement slot by its runtime type.
 */
package unnamed

class SqlQuery(
  private val query: String,
) : BindableQuery {

  override fun getSql(): String {
    return query
  }

  override fun bindTo(statement: StatementBinder) {
    // No op.
  }

  object Binder {
    fun bindArgument(statement: StatementBinder, index: Int, value: Any?) {
      when (value) {
        // Float widens to double, and Int, Short and Byte widen to long. Boolean binds as a long,
        // so true becomes 1 and false becomes 0. Any other type throws.
        null -> statement.bindNull(index)
        is ByteArray -> statement.bindBlob(index, value)
        is Float -> statement.bindDouble(index, value.toDouble())
        is Double -> statement.bindDouble(index, value)
        is Long -> statement.bindLong(index, value)
        is Int -> statement.bindLong(index, value.toLong())
        is Short -> statement.bindLong(index, value.toLong())
        is Byte -> statement.bindLong(index, value.toLong())
        is String -> statement.bindString(index, value)
        is Boolean -> statement.bindLong(index, if (value) 1 else 0)
        else -> throw IllegalArgumentException(
          "Cannot bind $value at index $index" +
            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String",
        )
      }
    }
  }
}
