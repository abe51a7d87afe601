/*
 * Adapts one untyped target to two callbacks, and each callback casts it to a different type. A
 * scope event passes a ScopeUpdateTask to the scope's w method. A custom-button update posts an
 * InterstitialActivityTask to the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBMRAIDCloseButtonListener

class CloseButtonListenerAdapter(
    val target: Any
) : DTBMRAIDCloseButtonListener, ScopeConfigurator {

    override fun onEventReady(scope: io.sentry.e) {
        scope.w(ScopeUpdateTask(target as io.sentry.v, scope))
    }

    override fun useCustomButtonUpdated() {
        val activity = target as ApsInterstitialActivity
        Handler(Looper.getMainLooper()).post(InterstitialActivityTask(activity, 0))
    }

}
