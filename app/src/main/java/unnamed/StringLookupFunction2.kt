/*
 * Reads the boolean stored under key from source on each call.
 */
package unnamed

import kotlin.jvm.functions.Function0

class StringLookupFunction2(
    val source: SettingsStore,
    val key: String,
) : Function0<Any?> {
  override fun invoke(): Any? {
    return source.getBoolean(key)
  }
}
