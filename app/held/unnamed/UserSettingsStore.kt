/*
 * Keeps both dependencies and calls StateFactory.create(0) once for each instance.
 */
package unnamed

class UserSettingsStore constructor(
    val userStore: RefreshScheduler,
    val settings: EditionRemoteApi,
) : UserSettings {

    init {
        StateFactory.create(0)
    }
}
