/*
 * Opens the one-shot event's payload as a URL in the activity. When take returns null, nothing is
 * opened.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity

internal class ShowMessageHandler2(
    activity: FragmentActivity,
) : (OneShotValue<*>) -> Unit {
    private val activity: Activity = activity

    override fun invoke(event: OneShotValue<*>) {
        (event.take() as String?)?.let { deeplink ->
            activity.openUrl(deeplink)
        }
    }
}
