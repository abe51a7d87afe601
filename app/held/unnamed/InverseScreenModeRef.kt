/*
 * Bound reference to inverseScreenMode on an AuthenticationLandingViewModel: invoking it flips
 * authMode between its two modes, logging the click and the new screen. The flip uses a
 * compare-and-set loop on the MutableStateFlow, so a concurrent change makes it reread the mode
 * and repeat.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

class InverseScreenModeRef(dg: AuthenticationLandingViewModel) : FunctionReferenceImpl(
    0,
    dg,
    AuthenticationLandingViewModel::class.java,
    "inverseScreenMode",
    "inverseScreenMode()V",
    0,
), Function0<Unit> {
    override fun invoke() {
        val authenticationLandingViewModel: AuthenticationLandingViewModel =
            this.receiver as AuthenticationLandingViewModel
        val mutableStateFlow: MutableStateFlow<AuthScreenMode> = authenticationLandingViewModel.authMode
        // Logs the click, switches between login and registration and retries until the update sticks
        do {
            // Reread on every pass, so a retry starts from the mode that won the race.
            val authScreenMode: AuthScreenMode = mutableStateFlow.value
            val authAnalytics: AuthAnalytics = authenticationLandingViewModel.analytics
            // Ordinal 0 logs already_a_user_click under the Registration screen name, and ordinal
            // 1 logs not_a_user_click under Login; any other ordinal throws.
            when (authScreenMode.ordinal) {
                0 -> {
                    val params = AnalyticsParams.of(
                        "screen_name",
                        AuthAnalytics.TrackingEvent.Registration.screenName,
                    )
                    authAnalytics.tracker.logEvent("already_a_user_click", params)
                }

                1 -> {
                    val params = AnalyticsParams.of(
                        "screen_name",
                        AuthAnalytics.TrackingEvent.Login.screenName,
                    )
                    authAnalytics.tracker.logEvent("not_a_user_click", params)
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // Ordinal 0 maps to Login and ordinal 1 to Registration, so two calls return the flow
            // to its starting mode.
            val authScreenMode2: AuthScreenMode = when (authScreenMode.ordinal) {
                0 -> AuthScreenMode.Login

                1 -> AuthScreenMode.Registration

                else -> throw NoWhenBranchMatchedException()
            }
            val trackingEvent: AuthAnalytics.TrackingEvent =
                AuthenticationLandingViewModel.mapAuthMode(
                    authScreenMode2,
                )
            // Both analytics calls sit inside the loop, so each retry logs them again before
            // compareAndSet.
            Tracking.instance.trackScreen(authAnalytics.tracker, trackingEvent.screenName)
        } while (!mutableStateFlow.compareAndSet(authScreenMode, authScreenMode2))
    }
}
