/*
 * Each call returns source.getString for the optional_bottom_tab key.
 */
package unnamed

class OptionalTabProvider(val source: SettingsStore) : Function0<Any?> {
    val tabKey = "optional_bottom_tab"
    override fun invoke(): Any? {
        return source.getString(tabKey)
    }
}
