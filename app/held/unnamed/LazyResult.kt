/*
 * Defers reading key from the settings store until invoked. Every call reads again, so nothing is
 * cached.
 */
package unnamed

internal class LazyResult(private val source: SettingsStore, private val key: String) :
        () -> Any? {

    override fun invoke(): Any? {
        return source.read(key)
    }
}
