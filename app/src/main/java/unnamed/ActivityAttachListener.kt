/*
 * Single-method callback that receives an Activity.
 */
package unnamed

import android.app.Activity

interface ActivityAttachListener {
    fun onActivityAttached(activity: Activity);
}
