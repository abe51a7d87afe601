/*
 * Reads the boolean stored under the given key on each call; it may return null.
 */
package unnamed

class LazyStringValue(
    val setting: SettingsStore,
    val storage: String,
) : () -> Boolean? {
    override fun invoke() = setting.getBoolean(storage)
}
