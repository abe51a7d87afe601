/*
 * Binds a nullable string at position index + 1, or null when absent; its constructor takes value
 * before index.
 */
package unnamed

internal class StringBinder(private val value: String?, private val index: Int) :
    (StatementBinder) -> Unit {
  override fun invoke(binder: StatementBinder) {
    value?.let { binder.bindString(1 + index, it) } ?: binder.bindNull( 1 + index)
  }
}
