/*
 * Shows a moderation dialog on the held activity with each event's text; events whose value is
 * null are ignored.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity

class ShowMessageHandler(
    activity: FragmentActivity
) : (TextValue) -> Unit {

    private val activity: Activity = activity

    override fun invoke(event: TextValue) {
        event.value?.let { ModerationDialogs.show(activity, it) }
    }

}
