package unnamed

import android.view.Window

/**
 * The use case and platform dependencies are passed to BaseViewModel; only the screen tracker is
 * kept here.
 */
class CustomizeViewPresenter constructor(
    private val customizeViewUseCase: ScreenTracker,
    sharedPreferencesProvider: UserSession,
    authorizationRepository: AuthorizationRepository,
    dispatchers: AppDispatchers,
    resourceProvider: ResourceProvider,
    getConfigUseCase: GetConfigUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
),
    CustomizeViewContract {

    override val self = this

    /**
     * Hands the window to the screen tracker.
     */
    fun customizeWindow(window: Window, borderless: Boolean) {
        customizeViewUseCase.trackWindow(
            window = window
        )
    }

}
