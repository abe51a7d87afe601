/*
 * Contract for handling back presses per fragment and attaching an activity.
 */
package landaZo.core

import android.app.Activity
import androidx.fragment.app.Fragment

interface ActivityHandler {
    fun consumeBackPress(fragment: Fragment): Boolean
    fun attachActivity(activity: Activity)
}
