/*
 * Reads the Boolean setting stored under adUnitId each time it is invoked.
 */
package unnamed

class AdUnitProvider3(private val adManager: SettingsStore, private val adUnitId: String): Function0<Any?> {

    override operator fun invoke(): Any? {
        return adManager.getBoolean(adUnitId)
    }
}
