/*
 * View model contract for a toggle setting: a suspending setter plus a state stream to observe.
 */
package unnamed

abstract class SettingsToggleRepository : BaseViewModel() {
    abstract suspend fun setEnabled(value: Boolean)
    abstract val state: StateStream
}
