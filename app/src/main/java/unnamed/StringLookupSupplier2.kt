/*
 * Reads the key's boolean setting afresh on each call; a null from the store passes through.
 */
package unnamed

import kotlin.jvm.functions.Function0

class StringLookupSupplier2(
  private val source: unnamed.SettingsStore,
  private val key: kotlin.String
) : Function0<Boolean?> {
  override fun invoke(): Boolean? {
    return source.getBoolean(key)
  }
}
