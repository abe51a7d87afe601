/*
 * Function that reads key from the settings store afresh on every invoke.
 */
package unnamed

class LookupInvoker2(
        private val source: SettingsStore,
        private val key: String
) : Function0<Boolean?> {

    override operator fun invoke() = source[this.key]
}
