/*
 * Binds a nullable boolean at SQL position index + 1 as 1 or 0, or binds null when the value is
 * absent.
 */
package unnamed

internal class BooleanBinder(private val index: Int, private val value: Boolean?) :
    (StatementBinder) -> Unit {
  override fun invoke(binder: StatementBinder) {
    value?.let {
      binder.bindLong(index + 1, if (it) 1L else 0L)
    } ?: binder.bindNull(index + 1)
  }
}
