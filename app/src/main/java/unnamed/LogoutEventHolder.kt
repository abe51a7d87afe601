/*
 * Exposes an observable login state that starts out as LOGOUT.
 */
package unnamed

class LogoutEventHolder {
    val events = ObservableValue<LoginState>()

    init {
        events.setValue(LoginState.LOGOUT)
    }
}
