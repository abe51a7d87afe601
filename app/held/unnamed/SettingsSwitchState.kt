/*
 * Reports enabled from the store's active state; CONSUMER calls store.update only while that state
 * is active and does nothing otherwise.
 */
package unnamed

class SettingsSwitchState(
    val store: SettingsStore,
) : CommentsSettingsProvider {

    override fun isEnabled(): Boolean = store.state().active

    companion object {

        @JvmField
        val CONSUMER: (SettingsSwitchState) -> Unit = { switchState ->
            if (switchState.isEnabled()) {
                switchState.store.update()
            }
        }
    }
}
