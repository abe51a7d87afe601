/*
 * A function object that returns null, typed as Unit?, on every call.
 */
package unnamed

object NullLazyInitializer : () -> Unit? {
  override fun invoke(): Unit? = null
}
