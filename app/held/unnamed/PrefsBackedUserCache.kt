/*
 * Keeps the current AppUser in memory in a MutableStateFlow, exposed as valueFlow. From it,
 * presenceState derives, through UserPresenceFlow, a Boolean that is true while a user is set; it
 * is built with TaskFactory.stateIn on a scope that includes dispatchers.background(), with
 * authStore.hasUser() passed as its last argument. Two boolean preferences, WAS_FCID_EVER_STORED
 * and WAS_USER_EDITION_UPDATED, back the inherited isFocused, hideKeyboard, isEditing and
 * setImeVisible members.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrefsBackedUserCache(
    val preferences: PreferencesStore,
    authStore: AuthStore,
    dispatchers: CoroutineDispatchers
) : TextInputController() {

    private val scope = i64.a(
        Base64Codec2.newBuilder()
            .plus(dispatchers.background())
    )
    val userState = MutableStateFlow<AppUser?>(null)
    val userFlow: MutableStateFlow<AppUser?> = userState
    private val userPresence = UserPresenceFlow(userState)
    val presenceState: StateFlow<Boolean> = TaskFactory.stateIn(
        userPresence,
        scope,
        PageEventSource.Defaults.createFullRange(),
        authStore.hasUser()
    )

    override val valueFlow: Flow<AppUser?>
        get() = userFlow

    override val isFocused: Boolean
        get() = preferences.getBoolean("WAS_FCID_EVER_STORED", false)

    override val isEditing: Boolean
        get() = preferences.getBoolean("WAS_USER_EDITION_UPDATED", false)

    override val imeVisibleFlow: StateFlow<Boolean>
        get() = presenceState

    /**
     * Passing null clears the user, so presenceState's upstream then emits false.
     */
    override fun setValue(value: AppUser?) {
        userState.value = value?.copy()
    }

    /**
     * Sets the flag to true only; nothing here resets it, so isFocused stays true afterwards.
     */
    override fun hideKeyboard() {
        preferences.putBoolean("WAS_FCID_EVER_STORED", true)
    }

    override fun setImeVisible(visible: Boolean) {
        preferences.putBoolean("WAS_USER_EDITION_UPDATED", visible)
    }
}
