/*
 * Dismissible2 backed by the "first_launch" preference: dismiss writes false, and isDismissed
 * reads the same key, returning true when it is unset.
 */
package unnamed

class FirstLaunchFlag(
    val preferences: PreferencesStore
) : Dismissible2 {

    override fun dismiss() {
        preferences.copyAllInto(mapOf("first_launch" to false))
    }

    override val isDismissed: Boolean
        get() = preferences.getBoolean("first_launch", true)
}
