/*
 * Reads a long setting by key and narrows it to Int, or returns null if it is absent.
 */
package unnamed

class IntValueGetter constructor(
  val storage: SettingsStore,
  val key: String
) : Function0<Int?> {
  override fun invoke(): Int? = storage.getLong(key)?.toInt()
}
