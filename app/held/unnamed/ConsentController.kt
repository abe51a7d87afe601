/*
 * Tracks consent dialog state for one attached activity and exposes it as flows. model reports
 * whether the dialog should be visible, and necessaryConsent starts from the session's
 * ConsentType. Lifecycle callbacks show the dialog, hide it, or forward to the consent form.
 * attach must run before onCreate, onRestart or controller can do anything, since each does
 * nothing while no activity is held.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ConsentController(
    private val config: ActivityBridge,
    private val consentState: ActivityHostFactory,
    private val consentLauncher: TimeSource
) : ScreenController2, ConsentCallbacks{
    override val model: MutableStateFlow<Boolean>
        get() = dialogVisible
    var consentForm: LifecycleAware? = null
    private var activity: Activity? = null
    private val dialogVisible = MutableStateFlow(false)
    /**
     * ALL, ALL_OR_NECESSARY and NONE start as true; NECESSARY, UNKNOWN and NONE_OR_NECESSARY start
     * as false.
     */
    private val necessaryConsentFlow = MutableStateFlow(
        when(config.session){
            ConsentType.ALL -> true
            ConsentType.ALL_OR_NECESSARY -> true
            ConsentType.NONE -> true
            ConsentType.NECESSARY -> false
            ConsentType.UNKNOWN -> false
            ConsentType.NONE_OR_NECESSARY -> false
        }
    )

    override val controller: InAppUpdateDialogConfig?
        get() = activity?.let { config.createDialog(it) }

    override fun onCreate() {
        activity?.let { createConsentDialog(this, 1).invoke(it) }
    }
    override fun onRestart() {
        activity?.let { showConsentDialog(1).invoke(it) }
    }
    override fun onStart() {
        consentLauncher.reset()
        hide()
    }

    override fun attach(activity: Activity) {
        this.activity = activity
    }

    override val necessaryConsent: Flow<Boolean>?
        get() = necessaryConsentFlow

    override fun onResume() {
        consentForm?.onResume()

    }

    override fun onPause() {
        // Only a NECESSARY session keeps the dialog shown on pause; every other type clears both
        // flows through hide.
        if (config.session == ConsentType.NECESSARY) dialogVisible.value = true
        else {
            hide()
        }
    }

    override fun onDestroy() {
        consentForm?.onDestroy()
        hide()
        activity = null
    }

    override fun hide() {
        dialogVisible.value = false
        necessaryConsentFlow.value = false
    }

}
