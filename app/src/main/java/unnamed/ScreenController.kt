package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A consent (CMP) screen's controller, as ConsentManager implements it: prepared and started with
 * the app, resumed and destroyed with the activity.
 */
interface ScreenController {
    fun status(): Status.Default

    fun isReady(): MutableStateFlow<Boolean>

    fun onResume()

    fun isEnabled()

    fun prepare()

    fun onStart()

    fun onDestroy()

    /** Loads the consent screen (the splash waits for it at start). */
    fun load(): Result

    enum class Result { Loaded, NotReady }

    /**
     * Default is the only declared Status.
     */
    abstract class Status {
        object Default : Status()
    }
}
