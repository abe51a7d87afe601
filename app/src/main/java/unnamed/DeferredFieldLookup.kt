/*
 * Reads the boolean stored under flagKey from the settings store when invoked.
 */
package unnamed

class DeferredFieldLookup(
  val `this$0`: SettingsStore,
  val `$flagKey`: String,
) : () -> Boolean? {
  override fun invoke(): Boolean? {
    return `this$0`.getBoolean(`$flagKey`)
  }
}
