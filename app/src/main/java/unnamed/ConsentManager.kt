/*
 * Runs the Sourcepoint consent message and privacy manager through a nested SpClient and turns its
 * callbacks into app state. onResume requests the message, onUIReady shows the returned view and
 * marks it shown, and onUIFinished or dismiss removes it. onConsentReady publishes analytics
 * consent from the IABTCF purpose consents value and may start the worker. onSpFinished pushes the
 * consent mode statuses to ConsentMode and releases the state holder. The privacyManagerLoading
 * flag, set by showPrivacyManager and cleared by onResume, decides both whether the view is shown
 * and whether the worker starts.
 */
package unnamed

import android.view.View

import com.sourcepoint.cmplibrary.NativeMessageController
import com.sourcepoint.cmplibrary.SpClient
import com.sourcepoint.cmplibrary.SpConsentLib
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.data.network.model.optimized.GCMStatus
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.ConsentAction
import com.sourcepoint.cmplibrary.model.PMTab
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import org.json.JSONObject

/**
 * Drives the Sourcepoint consent flow and publishes the resulting consent state.
 */
class ConsentManager(
    private val consentConfig: ConsentConfig,
    private val sharedState: ConsentSharedState,
    private val stateHolder: StateHolder13,
    private val consentMode: ConsentMode,
    private val worker: WorkerComponent,
    private val ioDispatcher: IoDispatcher,
    private val errorHandler: ErrorHandler,
) : ScreenController, Dismissible2 {

    /**
     * Holds the view currently shown so dismiss can remove it; null when nothing is shown.
     */
    private var consentView: View? = null

    /**
     * Built through spConsentLibLazy with ConsentClient as its client, so every library callback
     * lands in the inner class below.
     */
    private val spConsentLib: SpConsentLib by spConsentLibLazy { spClient = ConsentClient() }
    private val customCategoryAccepted = MutableStateFlow(false)
    /**
     * True from showPrivacyManager until the next onResume. Both onConsentReady and onUIReady read
     * it.
     */
    private var privacyManagerLoading = false

    /**
     * Flow that emits true while the consent view is shown to the user
     */
    private val consentViewShown = MutableStateFlow(false)

    override fun prepare() = Unit

    override fun onStart() {}

    override fun isReady(): MutableStateFlow<Boolean> = MutableStateFlow(true)

    override fun status(): ScreenController.Status.Default = ScreenController.Status.Default

    /** Prepares the consent screen; Loaded once it reports ready. */
    override fun load(): ScreenController.Result {
        prepare()
        // isReady always returns a new flow holding true, so this always returns Loaded.
        return if (isReady().value) ScreenController.Result.Loaded else ScreenController.Result.NotReady
    }

    /** Dismissed while the consent view is not shown. */
    override fun isDismissed(): Boolean = !consentViewShown.value

    /**
     * Removal is skipped when no view is held. Clearing the reference and the shown flag makes
     * isDismissed report true.
     */
    override fun dismiss() {
        consentView?.let(spConsentLib::removeView)
        consentView = null
        consentViewShown.update { false }
    }

    /**
     * The flag is set before loading, so the callbacks this load triggers see it.
     */
    fun showPrivacyManager() {
        privacyManagerLoading = true
        spConsentLib.loadPrivacyManager(
            "PRIVACY_MANAGER_ID",
            PMTab.PURPOSES,
            CampaignType.GDPR)
    }

    override fun isEnabled() {}

    override fun onDestroy() {
        spConsentLib.dispose()
        consentView = null
    }

    /**
     * The privacy-manager flag is cleared before requesting the message. This load's view then
     * follows consentConfig.hideConsentMessage, and its consent may start the worker.
     */
    override fun onResume() {
        privacyManagerLoading = false
        spConsentLib.loadMessage()
    }

    private inner class ConsentClient : SpClient {
        /**
         * Actions pass through unchanged.
         */
        override fun onAction(view: View, action: ConsentAction): ConsentAction {
            return action
        }

        @KeepCallback
        override fun onMessageReady(`object`: JSONObject) {
        }

        override fun onConsentReady(consents: SPConsents) {
            // Any exception while reading the value becomes null. A missing value stringifies to
            // "null", which strips to an empty string.
            val isAnalyticsAccepted = runCatching {
                consents.gdpr?.consent?.tcData?.get("IABTCF_PurposeConsents")
                    .toString().replace("[^0-9]+".toRegex(), "")
            }.getOrNull()

            // Only the third digit counts. For example, "1101" has '0' at index 2, so consent is
            // false. Strings shorter than three digits also give false.
            val analyticsConsentGranted = isAnalyticsAccepted?.getOrNull(2) == '1'
            sharedState.analyticsConsent.update { analyticsConsentGranted }
            // The worker is only initialized when the privacy manager was not requested
            if(!privacyManagerLoading) {
                worker.initialize()
            }
        }

        /**
         * Showing the view records it and sets the shown flag. A skipped view leaves dismiss with
         * nothing to remove.
         */
        override fun onUIReady(view: View) {
            // The view is skipped only when the config hides it and the privacy manager was not requested
            if (!consentConfig.hideConsentMessage || privacyManagerLoading) {
                spConsentLib.showView(view)
                consentView = view
                consentViewShown.update { true }
            }
        }

        override fun onNativeMessageReady(structure: MessageStructure, controller: NativeMessageController) {
        }

        override fun onNoIntentActivitiesFound(url: String) {
        }

        override fun onUIFinished(view: View) {
            dismiss()
        }

        override fun onSpFinished(consents: SPConsents) {
            val googleConsentMode = consents.gdpr?.consent?.googleConsentMode

            // Each of the four types is Granted only when its status equals GCMStatus.GRANTED. A
            // missing googleConsentMode makes all four Denied.
            val update = mapOf(
                ConsentMode.Type.AnalyticsStorage to
                    if (googleConsentMode?.analyticsStorage == GCMStatus.GRANTED)
                        ConsentMode.Status.Granted
                    else ConsentMode.Status.Denied,
                ConsentMode.Type.AdStorage to
                    if (googleConsentMode?.adStorage == GCMStatus.GRANTED)
                        ConsentMode.Status.Granted
                    else ConsentMode.Status.Denied,
                ConsentMode.Type.AdPersonalization to
                    if (googleConsentMode?.adPersonalization == GCMStatus.GRANTED)
                        ConsentMode.Status.Granted
                    else ConsentMode.Status.Denied,
                ConsentMode.Type.AdUserData to
                    if (googleConsentMode?.adUserData == GCMStatus.GRANTED)
                        ConsentMode.Status.Granted
                    else ConsentMode.Status.Denied,
            )

            // The state holder is released only after consentMode has received the new statuses.
            consentMode.update(update)
            stateHolder.release()

            // Publishes whether this category is among the accepted ones
            customCategoryAccepted.update {
                // A null gdpr, consent or category list counts as not accepted.
                consents.gdpr?.consent?.acceptedCategories?.any { it == "66d83e3d326802051b272446" } ?: false
            }
        }

        override fun onError(e: Throwable) {
            // Library errors are forwarded to errorHandler and not rethrown.
            errorHandler.onError(e, false)
        }
    }
}
