/*
 * Binds a nullable long at the one-based position index + 1, or binds null when the value is
 * absent.
 */
package unnamed

internal class LongBinder(private val index: Int, private val value: Long?) :
    (StatementBinder) -> Unit {
  override fun invoke(binder: StatementBinder) {
    value?.let { binder.bindLong(index + 1, it) } ?: binder.bindNull(index + 1)
  }
}
