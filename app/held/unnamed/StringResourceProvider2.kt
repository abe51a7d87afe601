/*
 * Reads the boolean stored under key from the settings store on every invocation.
 */
package unnamed

private class StringResourceProvider2(
    private val resources: SettingsStore,
    private val key: String
) : () -> Boolean {

    override fun invoke(): Boolean {
        return resources.getBoolean(key)
    }
}
