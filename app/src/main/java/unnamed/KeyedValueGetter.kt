/*
 * Reads the boolean stored under key from the settings store on each call.
 */
package unnamed

class KeyedValueGetter(
  val source: SettingsStore,
  val key: String,
) : () -> Boolean? {

  override fun invoke(): Boolean? {
    val value = source.getBoolean(key)
    return value
  }
}
