package unnamed

import android.view.Window
import landaZo.core.sample.ui.base.BaseViewModel

/**
 * NavigationActivity's presenter: it keeps only the screen tracker.
 */
class CustomizeViewPresenter constructor(
    private val customizeViewUseCase: ScreenTracker
) : BaseViewModel(),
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

    /** A resumed SDK screen is a new page view: the SDK takes a new page view id. */
    fun onScreenResumed() {
        customizeViewUseCase.sdkManager.regeneratePageViewId()
    }

}
