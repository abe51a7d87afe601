/*
 * Reads the boolean stored under a fixed key on each invocation.
 */
package unnamed

class ArgBoundInvoker(
   private  val repository: SettingsStore,
  private  val key: String
) : () -> Boolean {
    override fun invoke(): Boolean = repository.getBoolean(key)
}
