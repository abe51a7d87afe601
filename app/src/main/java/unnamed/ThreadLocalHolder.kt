/*
 * Exposes DEFAULT_VALUE, which is 0, as a static field for Java callers.
 */
package unnamed

object ThreadLocalHolder {
  @JvmField
  val DEFAULT_VALUE = 0

  init {
    val locals = arrayOfNulls<ThreadLocal<Any?>>(4)
    for (i in 0 until 4) {
      locals[i] = ThreadLocal()
    }
  }
}
